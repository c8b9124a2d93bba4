/*
 * Stand-in for the Lelink cast SDK's IBrowseListener (com.hpplay.sdk.source.browse.api), an SDK not served
 * here: the devices a search found.
 */
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    int BROWSE_SUCCESS = 1;

    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
