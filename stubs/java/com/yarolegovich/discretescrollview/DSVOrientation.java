// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served).
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL
}
