/*
 * Advances a banner ViewPager by one page per run unless the user is dragging. It never reposts
 * itself, so whoever owns the banner must schedule each run.
 */
package com.obbetia.nirvana.widget;

class BannerAutoScroll implements Runnable {
    final BannerIndicator bannerIndicator;

    BannerAutoScroll(BannerIndicator bannerIndicator) {
        this.bannerIndicator = bannerIndicator;
    }

    @Override
    public void run() {
        if (!bannerIndicator.userScrolling) {
            int index = bannerIndicator.viewPager.getCurrentItem();
            int total = bannerIndicator.viewPager.getAdapter().getCount();
            if (index + 1 < total) {
                bannerIndicator.viewPager.setCurrentItem(index + 1, true);
            } else {
                // At the last page it jumps without animation to the middle page, e.g. a total of
                // 10 pages goes from page 9 to page 5.
                int middle = total / 2;
                bannerIndicator.viewPager.setCurrentItem(middle, false);
            }
        }
    }
}
