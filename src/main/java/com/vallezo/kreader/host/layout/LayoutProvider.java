package com.vallezo.kreader.host.layout;

import com.vallezo.kreader.host.math.PositionSnapshot;

/**
 * The single page layout's snapshots, which let a prerender move ahead and come back.
 */
public class LayoutProvider {

    private final ReaderLayoutManager layoutManager;

    LayoutProvider(ReaderLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public boolean supportPreRender() {
        // Always true, because the single page layout can save and restore its place.
        return true;
    }

    public PositionSnapshot saveSnapshot() {
        // The snapshot copies the viewport, so later moves do not change it.
        return new PositionSnapshot(layoutManager.getCurrentPagePosition(), layoutManager.getViewport());
    }

    public void restoreBySnapshot(PositionSnapshot snapshot) {
        layoutManager.restore(snapshot);
    }
}
