package com.bx.adsdk.bean;

/**
 * Stand-in for the BX ad SDK's material data (the material service is not here): the image path.
 */
public class MaterialBean {

    public String materialPath;
}
