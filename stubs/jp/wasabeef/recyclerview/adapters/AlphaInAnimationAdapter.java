// Stand-in for the recyclerview-animators library (not served here): fades each bound row in.
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class AlphaInAnimationAdapter extends AnimationAdapter {
    public AlphaInAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    @Override
    protected Animator animator(View row) {
        return ObjectAnimator.ofFloat(row, View.ALPHA, 0f, 1f);
    }
}
