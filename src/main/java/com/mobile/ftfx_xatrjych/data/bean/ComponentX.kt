package com.mobile.ftfx_xatrjych.data.bean

import com.mobile.ftfx_xatrjych.enity.DefaultStyle

/** A component of a sub-tab (its entries in items: banner pages, notices); flag marks a drag list already fetched. */
class ComponentX {
    var type: String = ""
    var title: String = ""
    var items: List<Item>? = null
    var styles: DefaultStyle? = null
    var datas: ComponentXData? = null
    /**
     * False after parsing unless the answer holds a flag, so a refetched page fetches its drag
     * lists again.
     */
    private var flag = false

    fun getFlag(): Boolean = flag

    fun setFlag(flag: Boolean) {
        this.flag = flag
    }
}
