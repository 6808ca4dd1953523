/*
 * Shows one dialling-code row per SmsCountryListBean, with the getNameZh() name in txt_title and
 * the phone code, prefixed with "+", in txt_content.
 */
package vip.uptime.c.app.modules.user.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.user.entity.SmsCountryEntity;

/**
 * <p>@Title SmsCountryAdapter</p>
 * <p>@Description 短信区号 </p>
 */
public class SmsCountryAdapter extends BaseQuickAdapter {
    public SmsCountryAdapter(@Nullable List data) {
        super(R.layout.item_sms_country_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be SmsCountryListBean instances, because the cast is unchecked.
        convertCountry(helper, (SmsCountryEntity.SmsCountryListBean) item);
    }

    protected void convertCountry(BaseViewHolder helper, final SmsCountryEntity.SmsCountryListBean item) {
        helper.setText(R.id.txt_title, item.getNameZh());
        // The code is concatenated as given, so a code of 86 displays as "+86".
        helper.setText(R.id.txt_content, "+" + item.getPhonecode());
    }
}
