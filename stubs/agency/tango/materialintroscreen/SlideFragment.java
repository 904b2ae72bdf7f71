// Stand-in for agency.tango.materialintroscreen.SlideFragment (library material-intro-screen, not served):
// a slide of MaterialIntroActivity, giving its colours and whether the person may move on from it.
package agency.tango.materialintroscreen;

import android.support.v4.app.Fragment;

public abstract class SlideFragment extends Fragment {

    // colour resource ids
    public abstract int backgroundColor();

    public abstract int buttonsColor();

    /**
     * Abstract here; in the library it returns true unless overridden.
     */
    public abstract boolean canMoveFurther();

    public abstract String cantMoveFurtherErrorMessage();
}
