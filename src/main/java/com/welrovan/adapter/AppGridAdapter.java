/*
 * Builds grid cells for a list of AppInfo. Each cell shows a rendered icon, a label shortened to
 * fit, a delete badge visible only in edit mode, and an optional theme frame drawn behind or in
 * front of the icon. Theme dimensions, theme flags and the saved "icontheme" index are read once
 * in the constructor, so later changes appear only in a new adapter. Each bind renders the icon
 * again and writes the bitmap back into its AppInfo.
 */
package com.welrovan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrovan.constants.FontProvider;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.customview.IconRenderer;
import com.welrovan.indianlauncher.R;
import com.welrovan.model.AppInfo;
import com.welrovan.theme.ThemeDrawables;

import java.util.ArrayList;

/**
 * NewApi is suppressed because View.setBackground, used in getView, exists only from API 16.
 */
@SuppressLint("NewApi")
public class AppGridAdapter extends BaseAdapter {
    Context context;
    ArrayList<AppInfo> apps;
    /**
     * This is passed to IconRenderer.renderLabeledIcon for every cell.
     */
    boolean roundIcons;
    /**
     * When true, every bind clears the AppInfo's cached bitmap and calls renderIcon before the
     * normal draw.
     */
    boolean refreshIcons;
    /**
     * This is an instance field rather than a local, so it holds the holder of whichever cell was
     * bound last.
     */
    AppViewHolder holder;
    SharedPreferences prefs;
    int iconPadding;
    int iconSize;
    int insideIconSize;
    /**
     * When false, both layer backgrounds are cleared and no theme frame is shown.
     */
    Boolean showMainIcon;
    Bitmap iconBitmap;
    /**
     * This is used only when no theme index is saved; otherwise FontProvider.iconAtBackFlags
     * decides.
     */
    Boolean iconAtBack;
    /**
     * A value of -1 means no icon theme is saved; any other value indexes
     * FontProvider.iconAtBackFlags and forms the frame drawable names.
     */
    int themeIndex;
    /**
     * A single square params object of iconSize, applied to all three layers of every cell.
     */
    RelativeLayout.LayoutParams iconParams;

    public AppGridAdapter(Context context, ArrayList<AppInfo> apps, boolean roundIcons, boolean refreshIcons) {

        this.context = context;
        this.apps = apps;
        this.roundIcons = roundIcons;
        this.refreshIcons = refreshIcons;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        iconPadding = (int) ThemeDrawables.getThemeDimension("all_apps_icon_padding", context);
        iconSize = (int) ThemeDrawables.getThemeDimension("all_apps_icon_size", context);
        insideIconSize = (int) ThemeDrawables.getThemeDimension("all_apps_inside_icon_size", context);
        showMainIcon = ThemeDrawables.getThemeBoolean("is_main_icon_visible", context);
        iconAtBack = ThemeDrawables.getThemeBoolean("is_icon_at_back", context);
        iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        themeIndex = prefs.getInt("icontheme", -1);
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int pos) {
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Only a newly inflated row builds a holder and sets the badge image; a recycled row
        // already carries both, so its holder is taken from the tag.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.layout_app_new, null);

            holder = new AppViewHolder(this);
            holder.appIcon = (ImageView) row.findViewById(R.id.imageViewApp);
            holder.title = (TextView) row.findViewById(R.id.item_title);
            holder.topLayer = (RelativeLayout) row.findViewById(R.id.rltop);
            holder.backLayer = (RelativeLayout) row.findViewById(R.id.abc);
            holder.frontLayer = (RelativeLayout) row.findViewById(R.id.abctop);
            holder.deleteIcon = (ImageView) row
                    .findViewById(R.id.imageViewDelete);

            holder.deleteIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(context, "presence_busy"));
            row.setTag(holder);
        }

        else {
            holder = (AppViewHolder) row.getTag();
        }
        // The cached bitmap is cleared and renderIcon is called with the label and drawable;
        // drawIcon below then sets a fresh bitmap either way.
        if (refreshIcons) {
            apps.get(position).iconBitmap = null;
            IconRenderer renderer = new IconRenderer();
            renderer.renderIcon(context, String.valueOf(apps.get(position).label),
                    apps.get(position).iconDrawable);
        }

        String label = String.valueOf(apps.get(position).label);
        // A label longer than 11 characters becomes its first 9 plus "..". For example,
        // "Calculator Pro" (14 characters) becomes "Calculato..", while an 11-character label is
        // kept whole.
        if (label.length() > (9 + 2)) {
            label = label.substring(0, 9) + "..";
        }

        holder.title.setMaxWidth(iconSize);
        holder.title.setText("" + label);
        holder.title.setTypeface(FontProvider.getTypeface(context));
        holder.title.setTextColor(LauncherSettings
                .getFontColor(context));

        drawIcon(position, holder.appIcon, holder.backLayer);

        // Edit mode is read on every bind, so a toggle shows up once the list is redrawn.
        if (LauncherSettings.isEditMode(context)) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
        }
        // The inner icon is sized to insideIconSize square, while the three layers around it take
        // the larger iconSize square.
        holder.appIcon.getLayoutParams().height = insideIconSize;
        holder.appIcon.getLayoutParams().width = insideIconSize;
        holder.topLayer.setLayoutParams(iconParams);
        holder.backLayer.setLayoutParams(iconParams);
        holder.frontLayer.setLayoutParams(iconParams);

        // With no saved theme, iconAtBack picks the back layer (test icon) or the front layer
        // (transparent test icon). With a saved theme, iconAtBackFlags[themeIndex] picks
        // "ic_test_t" or "ic_test_tr_t" plus the index; for example, theme 2 gives "ic_test_t2"
        // behind or "ic_test_tr_t2" in front. The unused layer is set to null so a recycled cell
        // drops its old frame.
        if (showMainIcon) {
            if (themeIndex == -1) {
                if (iconAtBack) {
                    holder.backLayer.setBackground(ThemeDrawables.getTestIcon(context));
                    holder.frontLayer.setBackground(null);
                } else {
                    holder.frontLayer.setBackground(ThemeDrawables.getTestTrIcon(context));
                    holder.backLayer.setBackground(null);
                }
            } else {
                if (FontProvider.iconAtBackFlags[themeIndex]) {
                    holder.backLayer
                            .setBackground(ThemeDrawables.getDrawableOrNull(
                                    context, "ic_test_t" + themeIndex));
                    holder.frontLayer.setBackground(null);
                } else {
                    holder.frontLayer
                            .setBackground(ThemeDrawables.getDrawableOrNull(
                                    context, "ic_test_tr_t" + themeIndex));
                    holder.backLayer.setBackground(null);
                }
            }
            // This pushes the icon down by iconPadding inside the theme frame.
            holder.appIcon.setPadding(0, iconPadding, 0, 0);
        } else {
            holder.frontLayer.setBackground(null);
            holder.backLayer.setBackground(null);
        }
        return row;
    }

    /**
     * Renders the app's drawable with an empty label, the roundIcons setting and the system-app
     * flag. The result is shown in appIcon and also stored in the AppInfo and in iconBitmap, which
     * keeps the last rendered bitmap.
     */
    private void drawIcon(int position, ImageView appIcon,
                          RelativeLayout appLayout) {
        IconRenderer renderer = new IconRenderer();
        iconBitmap = renderer.renderLabeledIcon(context, "",
                apps.get(position).iconDrawable,
                roundIcons,
                apps.get(position).isSystemApp);
        appIcon.setImageBitmap(iconBitmap);
        apps.get(position).iconBitmap = iconBitmap;
    }
}
