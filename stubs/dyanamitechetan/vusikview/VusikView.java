// Stand-in for the VusikView library (not served here): while started, the given note images fall
// from random places at the top to the bottom of the view.
package dyanamitechetan.vusikview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class VusikView extends View {
    private static final long FRAME_MS = 40;

    private final List<float[]> notes = new ArrayList<>(); // x, y, image index
    private final Random random = new Random();
    private Drawable[] images = new Drawable[0];
    private boolean running;
    private boolean falling;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            step();
            postDelayed(this, FRAME_MS);
        }
    };

    public VusikView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VusikView setImages(int[] resIds) {
        images = new Drawable[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            images[i] = getContext().getDrawable(resIds[i]);
        }
        return this;
    }

    /** Starts the frames that move the notes. */
    public void start() {
        if (!running) {
            running = true;
            post(frame);
        }
    }

    /** Lets new notes appear at the top. */
    public void startNotesFall() {
        falling = true;
    }

    private void step() {
        float speed = 4 * getResources().getDisplayMetrics().density;
        for (Iterator<float[]> it = notes.iterator(); it.hasNext(); ) {
            float[] note = it.next();
            note[1] += speed;
            if (note[1] > getHeight()) {
                it.remove();
            }
        }
        if (falling && images.length > 0 && getWidth() > 0 && random.nextInt(4) == 0) {
            notes.add(new float[]{random.nextInt(getWidth()), 0, random.nextInt(images.length)});
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (float[] note : notes) {
            Drawable image = images[(int) note[2]];
            int x = (int) note[0], y = (int) note[1];
            image.setBounds(x, y, x + image.getIntrinsicWidth(), y + image.getIntrinsicHeight());
            image.draw(canvas);
        }
    }
}
