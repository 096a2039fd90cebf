/*
 * Holds IDs of XML resources as compile-time constants with consecutive values. A compiled XML
 * resource can be read through Resources.getXml with its ID.
 */
package app.ad.lockscreen;

/**
 * Xml资源类
 */
public final class XmlResIds {


    /**
     * As with the other fields, this value is inlined into callers at compile time. Changes here
     * need those callers rebuilt to take effect.
     */
    public static final int accessibility_service_config = 2132017152;


    public static final int akm2adapter = 2132017153;


    public static final int akm2authenticator = 2132017154;


    public static final int akm3adapter = 2132017155;


    public static final int akm3authenticator = 2132017156;


    public static final int appwidget = 2132017157;


    public static final int bd_file_paths = 2132017158;


    public static final int filepaths = 2132017159;


    public static final int gdt_file_path = 2132017160;


    public static final int hsc_upgrade_filepath = 2132017161;


    public static final int hsc_wall_config = 2132017162;


    public static final int ksad_file_paths = 2132017163;


    public static final int network_security_config = 2132017164;


    public static final int qianghongbao_service_config = 2132017165;


    public static final int standalone_badge = 2132017166;


    public static final int standalone_badge_gravity_bottom_end = 2132017167;


    public static final int standalone_badge_gravity_bottom_start = 2132017168;


    public static final int standalone_badge_gravity_top_start = 2132017169;


    public static final int tt_file_paths = 2132017170;


    public static final int update_cache_path = 2132017171;


    public static final int util_code_provider_paths = 2132017172;
}
