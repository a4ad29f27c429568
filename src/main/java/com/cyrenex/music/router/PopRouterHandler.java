/*
 * Callback for the "browser" route, keeping a reference to its PopRouter.
 */
package com.cyrenex.music.router;

class PopRouterHandler extends Router.RouterCallback {
    final PopRouter router;

    PopRouterHandler(PopRouter router) {
        this.router = router;
    }
}
