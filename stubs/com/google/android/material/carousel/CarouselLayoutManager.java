// Stand-in for material's carousel layout manager: counts refreshes.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public int refreshes;

    public void B1() {
        refreshes++;
    }
}
