package com.mobile.ftfx_xatrjych.enity

/** The config's videocfg: the home tabs and the grid styles of the video lists. */
class VideoConfigEntityV2 {
    var navs: List<Nav> = emptyList()
    /**
     * Styles and lebo are null when the config leaves them out.
     */
    var defaultStyle: DefaultStyle? = null
    var childStyle: DefaultStyle? = null
    var guessStyle: DefaultStyle? = null
    var lebo: Lebo? = null

    /** A home tab and the page it shows. */
    class Nav {
        var name: String = ""
        var icon: String = ""
        var aicon: String = ""
        /**
         * An empty Page with type "" when the config leaves page out.
         */
        var page: Page = Page()
    }

    class Page {
        var type: String = ""
        var id: String? = null
    }

    /** The app's keys for casting to a TV. */
    class Lebo {
        var androidAppid: String? = null
        var androidAppsecret: String? = null
    }
}
