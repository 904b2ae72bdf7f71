// Stand-in for agency.tango.materialintroscreen.MaterialIntroActivity (library material-intro-screen, not served):
// shows the slides given to addSlide() in a pager with a next button; a slide that can't move further keeps the
// person on it and its error message is shown; onFinish() is called after the last slide.
package agency.tango.materialintroscreen;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public abstract class MaterialIntroActivity extends FragmentActivity {

    // fixed (not generated) so that the pager's fragments find it again when the activity is recreated
    private static final int PAGER_ID = 0x00a1f001;

    private final List<SlideFragment> slides = new ArrayList<SlideFragment>();
    private LinearLayout root;
    private ViewPager pager;
    private FragmentPagerAdapter adapter;
    private Button nextButton;
    private int shownPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        pager = new ViewPager(this);
        pager.setId(PAGER_ID);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        };
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // swiping forward must not get past a slide that can't move further
                if (position > shownPosition && !slides.get(shownPosition).canMoveFurther()) {
                    showError(slides.get(shownPosition));
                    pager.setCurrentItem(shownPosition);
                    return;
                }
                showPage(position);
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        nextButton = new Button(this);
        nextButton.setTextColor(Color.WHITE);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        root.addView(nextButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        adapter.notifyDataSetChanged();
        showPage(pager.getCurrentItem());
    }

    public abstract void onFinish();

    private void next() {
        int position = pager.getCurrentItem();
        SlideFragment slide = slides.get(position);
        if (!slide.canMoveFurther()) {
            showError(slide);
        } else if (position == slides.size() - 1) {
            onFinish();
        } else {
            pager.setCurrentItem(position + 1);
        }
    }

    private void showError(SlideFragment slide) {
        // Errors show here as a Toast; the library shows them as a Snackbar at the bottom of the
        // screen.
        Toast.makeText(this, slide.cantMoveFurtherErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    private void showPage(int position) {
        shownPosition = position;
        SlideFragment slide = slides.get(position);
        root.setBackgroundColor(getResources().getColor(slide.backgroundColor()));
        nextButton.setBackgroundColor(getResources().getColor(slide.buttonsColor()));
        // The library's next button is an image button with arrow and finish icons rather than
        // text, and the library also has back or skip buttons and a page indicator, which this
        // stub does not show.
        nextButton.setText(position == slides.size() - 1 ? "Finish" : "Next");
    }
}
