/*
 * Extends FileProvider without changes, giving the app its own provider class.
 */
package app.ad.lockscreen;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
