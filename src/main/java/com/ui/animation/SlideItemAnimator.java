/*
 * Slides RecyclerView items in from the right on add and out to the left on remove, moving them by
 * the root view's width. Each animation reads the item view's tag as an int, so the tag must hold
 * an Integer; a null tag or one of another type throws.
 */
package com.ui.animation;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.ui.animator.BaseItemAnimator;

/**
 * Slide item animator.
 * 侧滑删除(Remove)和增加(Add)的动画
 *
 */
public class SlideItemAnimator extends BaseItemAnimator{

    @Override
    public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        ViewCompat.setTranslationX(holder.itemView,holder.itemView.getRootView().getWidth());
    }

    @Override
    public void animateAddImpl(final RecyclerView.ViewHolder holder) {
        // The start delay is the tag times 100 ms, so tag 3 waits 300 ms; tags above 10 start at
        // once.
        ViewCompat.animate(holder.itemView).
                translationX(0).
                setDuration(getAddDuration()).
                setInterpolator(mInterpolator).
                setListener(new AddAnimatorListener(holder)).
                setStartDelay(((int) holder.itemView.getTag()>10 ? 0 :((int) holder.itemView.getTag())*100)).
                start();
    }

    @Override
    public void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        Log.i("hxhxhxxh","getRemoveDuration :"+getRemoveDuration());
        // Tag 0 removes instantly with zero duration, and only tags 2 to 10 get a delay of the tag
        // times 100 ms.
        ViewCompat.animate(holder.itemView).
                translationX(-holder.itemView.getRootView().getWidth()).
                setDuration(((int) holder.itemView.getTag()==0 ? 0 : getMoveDuration())).
                setInterpolator(mInterpolator).
                setListener(new RemoveAnimatorListener(holder)).
                setStartDelay(((int) holder.itemView.getTag()>10 || (int) holder.itemView.getTag()<=1 ? 0 :((int) holder.itemView.getTag())*100)).
                start();
    }

}
