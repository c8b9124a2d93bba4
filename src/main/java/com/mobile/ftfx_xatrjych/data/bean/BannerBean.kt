/*
 * Declares BannerBean, a class with no fields that carries no data.
 */
package com.mobile.ftfx_xatrjych.data.bean

class BannerBean
