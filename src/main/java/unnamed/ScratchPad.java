/*
 * A full-screen scratch dialog: a button row sits above a DrawView that takes all the remaining
 * height. The clear button resets the DrawView's path and the close button dismisses the dialog.
 * DrawView gathers every finger stroke into one Path and redraws it after each touch event.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/** 草稿纸: a dialog to scribble on with a finger, with 清除 and 关闭 buttons. */
public class ScratchPad extends Dialog {
    public final DrawView drawView;

    public ScratchPad(Context context) {
        super(context);
        // This has to come before setContentView, because a window feature can't be requested once
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        drawView = new DrawView(context);
        drawView.setBackgroundColor(Color.WHITE);
        Button clear = new Button(context);
        clear.setText("清除");
        clear.setOnClickListener(v -> drawView.clear());
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(v -> dismiss());
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(clear);
        buttons.addView(close);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(buttons);
        // Height 0 with weight 1 lets the drawing area fill whatever height the button row leaves.
        root.addView(drawView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    public void show() {
        super.show();
        // Sizing the window after super.show() applies the full-screen layout to the window that
        // show has just set up.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Draws the finger's path. */
    public static class DrawView extends View {
        /**
         * One Path holds every stroke, and only clear empties it.
         */
        public final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public DrawView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
        }

        public void clear() {
            path.reset();
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // DOWN starts a new stroke with moveTo so separate strokes aren't joined, and MOVE
            // extends the stroke. Other actions, such as UP, only trigger a redraw.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
