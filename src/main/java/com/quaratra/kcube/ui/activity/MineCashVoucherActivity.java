/*
 * Shows two amount tiles whose labels, values and click targets depend on which intent extras
 * arrive. When both "sumCoupon" and "sumCash" are present, it shows cash-subsidy and
 * cash-coupon-subsidy totals with a small trailing "元". Otherwise it shows unused and used coupon
 * totals with a small leading "¥". Tile taps in onViewClicked open MySubsidyListActivity or,
 * through toCashVoucher, MineCashVoucherListActivity, but only when the amount behind the tile is
 * positive or carries the "万" unit; the card view opens a list through IntentUtils.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.praise.utils.PicSeparaUtils;

/**
 * <h1>补贴页面</h1>
 */
public class MineCashVoucherActivity extends BaseActivity {


    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expenses)
    TextView tvExpenses;
    @BindView(R.id.title_tv_next)
    TextView tvNext;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_title_4)
    TextView tvTitle4;
    @BindView(R.id.tv_collet_good_title)
    TextView tvColletGoodTitle;
    @BindView(R.id.rl_collet_good_num)
    RelativeLayout rlColletGoodNum;
    @BindView(R.id.tv_collet_video_title)
    TextView tvColletVideoTitle;
    @BindView(R.id.rl_collet_video_num)
    RelativeLayout rlColletVideoNum;
    /**
     * Display strings built in initView; sumCoupons and sumCashs hold the raw extras, which also
     * decide the mode and are parsed again on click.
     */
    private String sumCash;
    private String sumCoupon;
    private String sumCoupons;
    private String sumCashs;
    private String sumCouponAlreadyUsed;
    private String sumCouponNotUsed;
    private String sumCouponConsumption;
    private String userCoupon;
    private String userCouponFrozen;

    /**
     * Strings shown in coupon mode: the first is built from sumCouponAlreadyUsed and the second
     * from sumCouponNotUsed.
     */
    private String cashCouponNotUsedNumber, cashCouponAlreadyUsedNumber;
    /**
     * Size of the shrunken currency character in density-independent pixels, since each span is
     * built with dip set to true.
     */
    private int spanSize = 10;


    @Override
    protected int getContentView() {
        return R.layout.activity_cash_voucher_list;
    }


    @Override
    protected void initView() {
        hideTitle();
        tvTitle.setText(getIntent().getStringExtra("title"));
        sumCoupons = getIntent().getStringExtra("sumCoupon");
        sumCashs = getIntent().getStringExtra("sumCash");
        sumCouponAlreadyUsed = getIntent().getStringExtra("sumCouponAlreadyUsed");
        sumCouponNotUsed = getIntent().getStringExtra("sumCouponNotUsed");
        sumCouponConsumption = getIntent().getStringExtra("sumCouponConsumption");
        userCoupon = getIntent().getStringExtra("userCoupon");
        userCouponFrozen = getIntent().getStringExtra("userCouponFrozen");


        // Both extras must be non-null for subsidy mode; if only one is passed, coupon mode is
        // used.
        if (sumCoupons != null && sumCashs != null) {
            tvColletGoodTitle.setText("现金补贴");
            sumCash = PicSeparaUtils.formatToSepara(sumCashs) + "元";
            SpannableStringBuilder builderA = new SpannableStringBuilder(sumCash);
            // The span covers only the last character, the appended "元", so the unit is drawn at
            // 10 dip while the digits keep the view's size.
            builderA.setSpan(new AbsoluteSizeSpan(spanSize, true), sumCash.length() - 1, sumCash.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvColletVideoTitle.setText("现金券补贴");
            tvIncome.setText(builderA);

            sumCoupon = PicSeparaUtils.formatToSepara(sumCoupons) + "元";
            SpannableStringBuilder builder = new SpannableStringBuilder(sumCoupon);
            builder.setSpan(new AbsoluteSizeSpan(spanSize, true), sumCoupon.length() - 1, sumCoupon.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvExpenses.setText(builder);
            tvExpenses.setTextColor(getResources().getColor(R.color.FFF56B5A));
            rlColletGoodNum.setBackgroundResource(R.mipmap.icon_cash_);
            rlColletVideoNum.setBackgroundResource(R.mipmap.icon_cashs_);

        } else {

            tvColletGoodTitle.setText("未使用");
            tvColletVideoTitle.setText("已使用");

            // The span from 0 to 1 covers only the "¥": for sumCouponAlreadyUsed "30" the text is
            // "¥30" and only "¥" is shrunk. A missing extra yields "¥null".
            cashCouponNotUsedNumber = "\u00a5" + sumCouponAlreadyUsed;
            SpannableStringBuilder builderB = new SpannableStringBuilder(cashCouponNotUsedNumber);
            builderB.setSpan(new AbsoluteSizeSpan(spanSize, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            cashCouponAlreadyUsedNumber = "\u00a5" + sumCouponNotUsed;
            SpannableStringBuilder builderC = new SpannableStringBuilder(cashCouponAlreadyUsedNumber);
            builderC.setSpan(new AbsoluteSizeSpan(spanSize, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // tvExpenses gets the sumCouponAlreadyUsed amount and tvIncome gets the
            // sumCouponNotUsed amount.
            tvExpenses.setText(builderB);
            tvIncome.setText(builderC);
            tvExpenses.setTextColor(getResources().getColor(R.color.CA8_A8_A8));
            rlColletGoodNum.setBackgroundResource(R.mipmap.icon_cashs_);
            rlColletVideoNum.setBackgroundResource(R.mipmap.icon_cashs_no);

        }
    }

    /**
     * Nothing to load here; every value arrives through the intent in initView.
     */
    @Override
    protected void initData() {

    }


    @OnClick({R.id.rl_collet_good_num, R.id.rl_collet_video_num, R.id.cardView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_collet_good_num:
                // In subsidy mode, a positive cash amount opens MySubsidyListActivity on page 0;
                // zero or negative amounts do nothing.
                if (sumCashs != null) {
                    if (Float.parseFloat(sumCashs) > 0) {
                        Intent intent=new Intent(MineCashVoucherActivity.this, MySubsidyListActivity.class);
                        intent.putExtra("page",0);
                        startActivity(intent);
                    }
                }
                // This check runs independently of the one above. A value containing "万" opens the
                // list without parsing, because parseFloat cannot read that unit; a plain number
                // opens it only when above zero.
                if (sumCouponAlreadyUsed != null && sumCouponAlreadyUsed.contains("万")) {
                    toCashVoucher(0, "未使用现金券");

                } else if (sumCouponAlreadyUsed != null) {
                    if (Float.parseFloat(sumCouponAlreadyUsed) > 0) {
                        toCashVoucher(0, "未使用现金券");
                    }
                }
                break;
            case R.id.rl_collet_video_num:
                // In subsidy mode, a positive coupon-subsidy amount opens MySubsidyListActivity on
                // page 1.
                if (sumCoupons != null) {
                    if (Float.parseFloat(sumCoupons) > 0) {
                        Intent intent=new Intent(MineCashVoucherActivity.this, MySubsidyListActivity.class);
                        intent.putExtra("page",1);
                        startActivity(intent);
                    }
                }
                // Same rule as the first tile, using sumCouponNotUsed and opening page 1 of the
                // voucher list.
                if (sumCouponNotUsed != null && sumCouponNotUsed.contains("万")) {
                    toCashVoucher(1, "已使用现金券");

                } else if (sumCouponNotUsed != null) {
                    if (Float.parseFloat(sumCouponNotUsed) > 0) {
                        toCashVoucher(1, "已使用现金券");
                    }
                }
                break;
            case R.id.cardView:
                IntentUtils.IntentToConverList(this);
                break;
        }
    }


    /**
     * Opens MineCashVoucherListActivity with the page index and title; the callers pass 0 with the
     * unused title and 1 with the used title.
     */
    private void toCashVoucher(int page, String title) {
        Intent intent = new Intent(MineCashVoucherActivity.this, MineCashVoucherListActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
