// Stand-in for com.flask.colorpicker.builder.ColorPickerDialogBuilder (the colour picker library colorpicker, not
// served): an AlertDialog holding a "flower" wheel of colour dots drawn in code (hue around, saturation outwards,
// density rings), an optional hex field to see or type the colour, and OK/Cancel buttons; OK hands the picked colour
// to a ColorPickerClickListener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {

    private final Context context;
    private final AlertDialog.Builder builder;
    private final Wheel wheel;
    private boolean showColorEdit;
    private int colorEditTextColor;

    private ColorPickerDialogBuilder(Context context, int theme) {
        this.context = context;
        builder = new AlertDialog.Builder(context, theme);
        wheel = new Wheel(context);
    }

    public static ColorPickerDialogBuilder with(Context context, int theme) {
        return new ColorPickerDialogBuilder(context, theme);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        wheel.selectedColor = initialColor;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        // FLOWER is the only wheel type
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        wheel.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        wheel.listener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // In this stub the colour array always holds only the picked colour, while the
                // library's builder passes every colour its picker holds.
                listener.onClick(dialog, wheel.selectedColor, new Integer[]{wheel.selectedColor});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean showColorEdit) {
        this.showColorEdit = showColorEdit;
        return this;
    }

    public ColorPickerDialogBuilder setColorEditTextColor(int colorEditTextColor) {
        this.colorEditTextColor = colorEditTextColor;
        return this;
    }

    /**
     * This stub's dialog lays out only the wheel and, when showColorEdit is set, the hex field.
     * The library's dialog also shows lightness and alpha sliders unless the builder turns them
     * off.
     */
    public AlertDialog build() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(wheel);
        if (showColorEdit) {
            EditText colorEdit = new EditText(context);
            colorEdit.setSingleLine();
            colorEdit.setTextColor(colorEditTextColor);
            colorEdit.setText(Wheel.hex(wheel.selectedColor));
            colorEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        wheel.selectedColor = Color.parseColor(s.toString());
                        wheel.invalidate();
                    } catch (IllegalArgumentException e) {
                        // not a colour (yet): keep the last one
                    }
                }
            });
            wheel.colorEdit = colorEdit;
            layout.addView(colorEdit);
        }
        builder.setView(layout);
        return builder.create();
    }

    // rings 0..density-1 of dots: ring i has saturation i/(density-1) and about 2*pi*i dots around it, one per hue
    private static class Wheel extends View {
        int density;
        int selectedColor;
        OnColorSelectedListener listener;
        EditText colorEdit;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Wheel(Context context) {
            super(context);
        }

        static String hex(int color) {
            return "#" + String.format("%08X", color);
        }

        private float ringStep() {
            return Math.min(getWidth(), getHeight()) / 2f / density;
        }

        private static int dotsOnRing(int ring) {
            return ring == 0 ? 1 : (int) Math.round(2 * Math.PI * ring);
        }

        private int dotColor(int ring, int dot) {
            return Color.HSVToColor(new float[]{360f * dot / dotsOnRing(ring), (float) ring / (density - 1), 1f});
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int size = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(size, size);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float step = ringStep();
            paint.setStyle(Paint.Style.FILL);
            for (int ring = 0; ring < density; ring++) {
                int dots = dotsOnRing(ring);
                for (int dot = 0; dot < dots; dot++) {
                    double angle = 2 * Math.PI * dot / dots;
                    paint.setColor(dotColor(ring, dot));
                    canvas.drawCircle(cx + (float) (ring * step * Math.cos(angle)),
                            cy + (float) (ring * step * Math.sin(angle)), step * 0.45f, paint);
                }
            }
            // ring around the picked colour's place
            float[] hsv = new float[3];
            Color.colorToHSV(selectedColor, hsv);
            double angle = Math.toRadians(hsv[0]);
            float radius = hsv[1] * (density - 1) * step;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(step * 0.15f);
            paint.setColor(Color.BLACK);
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                    step * 0.55f, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float dx = event.getX() - getWidth() / 2f;
            float dy = event.getY() - getHeight() / 2f;
            int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / ringStep()));
            int dots = dotsOnRing(ring);
            double angle = Math.atan2(dy, dx);
            if (angle < 0) {
                angle += 2 * Math.PI;
            }
            selectedColor = dotColor(ring, (int) Math.round(angle / (2 * Math.PI) * dots) % dots);
            invalidate();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.onColorSelected(selectedColor);
                if (colorEdit != null) {
                    colorEdit.setText(hex(selectedColor));
                }
            }
            return true;
        }
    }
}
