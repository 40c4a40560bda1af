/*
 * A quick adapter for a list of scan steps. Rows before scanningPosition show as done with their
 * final subtitle, and every other row shows a spinning icon. Only the row at scanningPosition runs
 * a count-up animation on its subtitle. That animation is held in animatingItem and driven by
 * what-2 messages on a main-thread Handler. setScanningPosition moves the step forward: it cancels
 * pending ticks, drops animatingItem and rebinds the rows that changed, and binding the new
 * current row starts a fresh tick chain.
 */
package com.ui.garbage;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.animation.LinearInterpolator;

import com.daltarel.clean.R;
import com.ui.model.OptFunItemInfo;
import com.ui.model.OptUpdateMsgInfo;
import com.ui.quickadapter.BaseQuickAdapter;
import com.ui.quickadapter.BaseViewHolder;

/**
 * 扫描项布局适配器
 */

public class ProgressAdapter extends BaseQuickAdapter<OptFunItemInfo, BaseViewHolder> {

    /**
     * Index of the row being scanned. Rows below it are finished, and a value equal to the item
     * count means every row is finished.
     */
    public int scanningPosition = 0;

    /**
     * Animation state for the current row only, with one instance reused across binds. It is null
     * after a step change until the new row is bound.
     */
    public OptUpdateMsgInfo animatingItem;
    /**
     * Runs on the main looper, so ticks can touch the subtitle view directly.
     */
    public Handler handler;

    public ProgressAdapter() {
        super(R.layout.item_opt_scan);
        initHandler();
    }

    public void setScanningPosition(int position) {
        scanningPosition = position;
        // clean animation
        handler.removeMessages(2);
        animatingItem = null;

        // Past the last row, only the final row needs a rebind to show as done. For example, with
        // 5 items, setScanningPosition(5) rebinds only row 4.
        if (position == getItemCount()) {
            notifyItemChanged(position - 1);
            return;
        }
        if (position > 0) {
            // Otherwise the row just finished and the new current row are rebound. For example,
            // position 2 rebinds rows 1 and 2, and binding row 2 starts its animation.
            notifyItemChanged(position - 1);
        }
        notifyItemChanged(position);
    }

    public final void initHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) {
                // A tick is dropped if no item is animating or if the step has moved on since it
                // was queued.
                if (2 == msg.what && animatingItem != null
                        && animatingItem.position == scanningPosition) {
                    animatingItem.count++;
                    // With needFormat, content is a format string that takes the count, plus
                    // remarks once the count reaches number. Without it, content shows until the
                    // final tick and then remarks replaces it.
                    if (animatingItem.needFormat) {
                        animatingItem.view.setText(String.format(animatingItem.content,
                                animatingItem.count + "",
                                (animatingItem.count == animatingItem.number) ? animatingItem.remarks
                                        : ""));
                    } else {
                        animatingItem.view.setText((animatingItem.count == animatingItem.number)
                                ? animatingItem.remarks : animatingItem.content);
                    }
                    // The chain stops when the count reaches number. For example, with number 4
                    // and totalRunTime 2000, a tick comes every 500 ms and the text shows counts 1
                    // to 4.
                    if (animatingItem.count != animatingItem.number) {
                        handler.sendEmptyMessageDelayed(2,
                                animatingItem.totalRunTime / animatingItem.number);
                    }
                }
            }
        };
    }

    @Override public void convert(@NonNull BaseViewHolder helper, OptFunItemInfo item) {
        // Row state is worked out by comparing this adapter position with scanningPosition.
        int pos = helper.getAdapterPosition();
        helper.setImageResource(R.id.im_icon, item.itemIcon);
        helper.setText(R.id.txt_title, item.title);
        // The bottom divider is hidden on the last row only.
        helper.setVisible(R.id.im_devide_bottom, pos != getItemCount() - 1);
        // The spinner and the done mark are exclusive: the spinner shows for pos at or after
        // scanningPosition, and the done mark for pos before it.
        helper.setVisible(R.id.im_icon_scanning, scanningPosition <= pos);
        helper.setVisible(R.id.iv_status_done, scanningPosition > pos);
        // A new endless 2-second rotation is started on every bind; it cancels the one an earlier
        // bind started on the same icon.
        ObjectAnimator mAnimpro = ObjectAnimator.ofFloat(helper.getView(R.id.im_icon_scanning), "rotation",
                0.0F, 360.0F).setDuration(2000);
        mAnimpro.setAutoCancel(true);
        mAnimpro.setInterpolator(new LinearInterpolator());
        mAnimpro.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimpro.start();

        // A finished row gets its final text right away, using the full number. The current and
        // later rows start blank, and the tick chain fills in the current row.
        helper.setText(R.id.txt_subtitle,
                (scanningPosition > pos) ? (item.needFormat ? String.format(item.content,
                        item.number + "", item.remarks) : item.remarks) : "");
        if (scanningPosition == pos) {
            // The single state object is created on first use and refilled on each later bind of a
            // current row.
            if (animatingItem == null) {
                animatingItem = new OptUpdateMsgInfo();
            }
            animatingItem.update(
                    helper.getView(R.id.txt_subtitle),
                    item.number,
                    item.totalRunTime,
                    item.content,
                    item.remarks,
                    item.needFormat, pos, 0);
            // The first tick runs at once and raises the count to 1; a tick chain from an earlier
            // bind of this row is dropped.
            handler.removeMessages(2);
            handler.sendEmptyMessage(2);
        }
    }

}
