/*
 * Binds menu entries to rows of the more-menu popup, one row per SingleItemEntity, showing only
 * its title.
 */
package vip.uptime.app.modules.message.ui.popup;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.widget.dialog.single.SingleItemEntity;

public class MoreMenuAdapter extends BaseQuickAdapter<SingleItemEntity, BaseViewHolder> {

    public MoreMenuAdapter(@Nullable List<SingleItemEntity> data) {
        super(R.layout.pop_message_more_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleItemEntity item) {
        bindItem(helper, item);
    }

    /**
     * Only the title is bound here; the popup's click handler reads the entity id instead. A
     * subclass can override this to bind more fields.
     */
    protected void bindItem(BaseViewHolder helper, SingleItemEntity entity) {
        helper.setText(R.id.tv_title, entity.getTitle());
    }
}
