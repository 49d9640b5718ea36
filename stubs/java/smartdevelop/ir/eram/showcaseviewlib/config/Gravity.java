// Stand-in for ShowcaseView GuideView (smartdevelop.ir.eram:showcaseviewlib, not served).
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    auto
}
