/*
 * Shows the installed sticker packs as tabs of a ViewPager under a PagerSlidingTabStrip, both
 * coloured with the theme's top colour. The tabs come from StickerManager's static packNames list,
 * which loadPacks clears and refills before it gives the pager a new adapter. On resume, the packs
 * are reloaded only when StickerManager.downloadCount is above zero.
 */
package com.welrovan.emoji;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.welrovan.indianlauncher.R;
import com.welrovan.theme.ThemeDrawables;

// One tab per installed sticker pack; "More Stickers" opens OnlineEmojiActivity
public class EmojiActivity extends FragmentActivity implements View.OnClickListener {

    ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji);

        int topColor = ThemeDrawables.getThemeColor(getApplicationContext(), "bgActTopcolor");
        findViewById(R.id.top).setBackgroundColor(topColor);
        findViewById(R.id.buttonMore).setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setBackgroundColor(topColor);
        tabStrip.setTextColor(Color.WHITE);

        loadPacks();
    }

    // Indexes the packs in StickerManager.stickersDir and shows them as tabs
    void loadPacks() {
        // Both lists are cleared first so the reload does not append packs that are already
        // listed.
        StickerManager.packNames.clear();
        StickerManager.thumbPaths.clear();
        StickerManager.loadPacks();
        // A new adapter makes the pager and the tab strip pick up the new pack count and titles.
        viewPager.setAdapter(new StickerPagerAdapter(getSupportFragmentManager()));
        tabStrip.setViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // OnlineEmojiActivity counts the packs it downloaded
        if (StickerManager.downloadCount > 0) {
            // Reset before reloading so a later resume with no new downloads skips the reload.
            StickerManager.downloadCount = 0;
            loadPacks();
        }
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, OnlineEmojiActivity.class));
    }

    static class StickerPagerAdapter extends FragmentPagerAdapter {

        StickerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment gets the pack name at the same position as the tab title.
            return new StickerPackFragment(StickerManager.packNames.get(position));
        }

        // A pack keeps its fragment when a reload moves it to another tab
        @Override
        public long getItemId(int position) {
            return StickerManager.packNames.get(position).hashCode();
        }

        @Override
        public int getCount() {
            // Count and titles read the shared list on each call, so they follow whatever
            // loadPacks last stored.
            return StickerManager.packNames.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return StickerManager.packNames.get(position);
        }
    }
}
