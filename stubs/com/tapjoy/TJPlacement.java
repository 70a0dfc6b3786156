// Stand-in for a Tapjoy placement: one with a name loads; shown content is dismissed at once.
package com.tapjoy;

public class TJPlacement {

    private String name;
    private TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    /**
     * Succeeds at once here; the real SDK requests content over the network asynchronously.
     */
    public void requestContent() {
        if (name == null || name.isEmpty()) {
            listener.onRequestFailure(this, new TJError());
            return;
        }
        listener.onRequestSuccess(this);
        contentReady = true;
        listener.onContentReady(this);
    }

    public void showContent() {
        if (!contentReady) return;
        contentReady = false;
        listener.onContentShow(this);
        listener.onContentDismiss(this);
    }
}
