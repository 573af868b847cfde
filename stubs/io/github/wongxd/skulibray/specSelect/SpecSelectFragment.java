/*
 * Replacement of skulibray (io.github.wongxd:skulibray), which no registry serves: the spec-selection
 * bottom sheet (an androidx DialogFragment at the bottom of the screen). It shows the goods image (through
 * the app's ShowGoodImgListener), price, stock and choice, one row of values per spec group of the
 * GoodsSkuBean, and a count. Choosing one value in every group picks the sku whose comb holds exactly those
 * value ids. Submit calls onSubmit(sku, count, type, chosen values) and closes; with a group unchosen it
 * asks for it, and for a combination without a sku or without stock it shows the no-stock message.
 */
package io.github.wongxd.skulibray.specSelect;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import io.github.wongxd.skulibray.specSelect.bean.GoodsSkuBean;
import io.github.wongxd.skulibray.specSelect.listener.ShowGoodImgListener;
import io.github.wongxd.skulibray.specSelect.listener.SubmitSpecCombListener;
import io.github.wongxd.skulibray.specSelect.sku.ProductModel.AttributesEntity.AttributeMembersEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SpecSelectFragment extends DialogFragment {

    private static final int ACCENT = 0xFFFF5050;

    private String img;
    private List<AttributeMembersEntity> members = new ArrayList<>();
    private String type;
    private GoodsSkuBean sku;
    private String noStockMsg;
    private ShowGoodImgListener showGoodImgListener;
    private SubmitSpecCombListener submitSpecCombListener;

    /** The chosen value of each spec group (null = none yet). */
    private GoodsSkuBean.AttrsBean.ValueBean[] chosen = new GoodsSkuBean.AttrsBean.ValueBean[0];
    private final List<List<TextView>> valueViews = new ArrayList<>();
    private int count = 1;
    private ImageView goodImg;
    private TextView priceText;
    private TextView stockText;
    private TextView chosenText;
    private TextView countText;
    private String shownImg;

    /** Shows the dialog over the activity (a FragmentActivity) and returns it for the listeners. */
    public static SpecSelectFragment showDialog(Activity activity, String img, List<AttributeMembersEntity> list,
                                                String type, GoodsSkuBean sku, String noStockMsg) {
        SpecSelectFragment fragment = new SpecSelectFragment();
        fragment.img = img;
        fragment.members = list == null ? new ArrayList<>() : list;
        fragment.type = type;
        fragment.sku = sku;
        fragment.noStockMsg = noStockMsg;
        fragment.chosen = new GoodsSkuBean.AttrsBean.ValueBean[sku == null ? 0 : sku.getAttrs().size()];
        fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "SpecSelectFragment");
        return fragment;
    }

    public SpecSelectFragment setShowGoodImgListener(ShowGoodImgListener listener) {
        this.showGoodImgListener = listener;
        if (goodImg != null) {
            refresh();
        }
        return this;
    }

    public SpecSelectFragment setSubmitSpecCombListener(SubmitSpecCombListener listener) {
        this.submitSpecCombListener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(16), dp(16), dp(16), dp(16));
        if (sku == null) {
            return root;
        }

        LinearLayout header = new LinearLayout(requireContext());
        goodImg = new ImageView(requireContext());
        goodImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        header.addView(goodImg, new LinearLayout.LayoutParams(dp(90), dp(90)));
        LinearLayout info = new LinearLayout(requireContext());
        info.setOrientation(LinearLayout.VERTICAL);
        info.setPadding(dp(12), 0, 0, 0);
        priceText = text(18, ACCENT);
        stockText = text(13, Color.GRAY);
        chosenText = text(13, Color.DKGRAY);
        info.addView(priceText);
        info.addView(stockText);
        info.addView(chosenText);
        header.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView close = text(20, Color.GRAY);
        close.setText("✕");
        close.setOnClickListener(v -> dismiss());
        header.addView(close);
        root.addView(header);

        List<GoodsSkuBean.AttrsBean> attrs = sku.getAttrs();
        for (int group = 0; group < attrs.size(); group++) {
            TextView key = text(15, Color.BLACK);
            key.setTypeface(Typeface.DEFAULT_BOLD);
            key.setText(attrs.get(group).getKeyName());
            key.setPadding(0, dp(16), 0, dp(8));
            root.addView(key);
            LinearLayout row = new LinearLayout(requireContext());
            List<TextView> views = new ArrayList<>();
            for (GoodsSkuBean.AttrsBean.ValueBean value : attrs.get(group).getValue()) {
                TextView chip = text(14, Color.BLACK);
                chip.setText(value.getName());
                chip.setTag(value);
                chip.setPadding(dp(14), dp(6), dp(14), dp(6));
                final int g = group;
                chip.setOnClickListener(v -> {
                    chosen[g] = chosen[g] == value ? null : value;
                    refresh();
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = dp(10);
                row.addView(chip, lp);
                views.add(chip);
            }
            valueViews.add(views);
            HorizontalScrollView scroll = new HorizontalScrollView(requireContext());
            scroll.addView(row);
            root.addView(scroll);
        }

        LinearLayout countRow = new LinearLayout(requireContext());
        countRow.setGravity(Gravity.CENTER_VERTICAL);
        countRow.setPadding(0, dp(16), 0, dp(16));
        TextView countLabel = text(15, Color.BLACK);
        countLabel.setText("购买数量");
        countRow.addView(countLabel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView minus = text(18, Color.BLACK);
        minus.setText(" − ");
        minus.setOnClickListener(v -> {
            count = Math.max(1, count - 1);
            refresh();
        });
        countText = text(16, Color.BLACK);
        countText.setPadding(dp(12), 0, dp(12), 0);
        TextView plus = text(18, Color.BLACK);
        plus.setText(" + ");
        plus.setOnClickListener(v -> {
            int stock = stockOf(matchingComb());
            count = stock > 0 ? Math.min(stock, count + 1) : count + 1;
            refresh();
        });
        countRow.addView(minus);
        countRow.addView(countText);
        countRow.addView(plus);
        root.addView(countRow);

        TextView submit = text(16, Color.WHITE);
        submit.setText("确定");
        submit.setGravity(Gravity.CENTER);
        submit.setBackgroundColor(ACCENT);
        submit.setPadding(0, dp(12), 0, dp(12));
        submit.setOnClickListener(v -> submit());
        root.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        refresh();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (sku == null) {
            // recreated without its data (the app passes it in showDialog only)
            dismissAllowingStateLoss();
            return;
        }
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void submit() {
        List<GoodsSkuBean.AttrsBean> attrs = sku.getAttrs();
        for (int group = 0; group < chosen.length; group++) {
            if (chosen[group] == null) {
                toast("请选择 " + attrs.get(group).getKeyName());
                return;
            }
        }
        GoodsSkuBean.CombsBean comb = matchingComb();
        if (comb == null || stockOf(comb) == 0) {
            toast(noStockMsg);
            return;
        }
        if (submitSpecCombListener != null) {
            submitSpecCombListener.onSubmit(comb, count, type, chosenMembers());
        }
        dismiss();
    }

    /** The sku whose comb holds exactly the chosen value ids, or null (also while a group is unchosen). */
    private GoodsSkuBean.CombsBean matchingComb() {
        Set<String> ids = new HashSet<>();
        for (GoodsSkuBean.AttrsBean.ValueBean value : chosen) {
            if (value == null) {
                return null;
            }
            ids.add(String.valueOf(value.getId()).trim());
        }
        for (GoodsSkuBean.CombsBean comb : sku.getCombs()) {
            Set<String> combIds = new HashSet<>();
            for (String id : String.valueOf(comb.getComb()).split(",")) {
                if (!id.trim().isEmpty()) {
                    combIds.add(id.trim());
                }
            }
            if (combIds.equals(ids)) {
                return comb;
            }
        }
        return null;
    }

    /** The sku's stock, or -1 when it is not a number. */
    private static int stockOf(GoodsSkuBean.CombsBean comb) {
        if (comb == null) {
            return -1;
        }
        try {
            return Math.max(0, (int) Double.parseDouble(comb.getStock().trim()));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The chosen values, in group order, as the entries of the list the app passed in. */
    private List<AttributeMembersEntity> chosenMembers() {
        List<AttributeMembersEntity> result = new ArrayList<>();
        for (GoodsSkuBean.AttrsBean.ValueBean value : chosen) {
            AttributeMembersEntity found = null;
            for (AttributeMembersEntity member : members) {
                if (TextUtils.equals(member.getAttributeMemberId(), value.getId())
                        && TextUtils.equals(member.getName(), value.getName())) {
                    found = member;
                    break;
                }
            }
            result.add(found != null ? found : new AttributeMembersEntity(0, value.getId(), value.getName()));
        }
        return result;
    }

    private void refresh() {
        if (goodImg == null) {
            return;
        }
        GoodsSkuBean.CombsBean comb = matchingComb();
        int stock = stockOf(comb);
        if (stock > 0 && count > stock) {
            count = stock;
        }
        countText.setText(String.valueOf(count));
        priceText.setText("¥" + (comb != null ? comb.getPrice() : priceRange()));
        stockText.setText(comb != null && stock >= 0 ? "库存 " + stock : "");

        StringBuilder names = new StringBuilder();
        StringBuilder missing = new StringBuilder();
        for (int group = 0; group < chosen.length; group++) {
            if (chosen[group] != null) {
                names.append(chosen[group].getName()).append(' ');
            } else {
                missing.append(sku.getAttrs().get(group).getKeyName()).append(' ');
            }
            for (TextView chip : valueViews.get(group)) {
                boolean on = chosen[group] != null && chip.getTag() == chosen[group];
                chip.setBackgroundColor(on ? ACCENT : 0xFFF2F2F2);
                chip.setTextColor(on ? Color.WHITE : Color.BLACK);
            }
        }
        chosenText.setText(missing.length() > 0 ? "请选择 " + missing.toString().trim()
                : "已选：" + names.toString().trim());

        String url = comb != null && !TextUtils.isEmpty(comb.getSpecImg()) ? comb.getSpecImg() : img;
        if (showGoodImgListener != null && !TextUtils.equals(url, shownImg)) {
            shownImg = url;
            showGoodImgListener.displayImg(goodImg, url);
        }
    }

    /** "min-max" (or the one price) over the skus, for before a sku is chosen. */
    private String priceRange() {
        Double min = null;
        Double max = null;
        for (GoodsSkuBean.CombsBean comb : sku.getCombs()) {
            try {
                double price = Double.parseDouble(comb.getPrice().trim());
                min = min == null ? price : Math.min(min, price);
                max = max == null ? price : Math.max(max, price);
            } catch (RuntimeException e) {
                // not a number: left out
            }
        }
        if (min == null) {
            return "";
        }
        return min.equals(max) ? format(min) : format(min) + "-" + format(max);
    }

    private static String format(double price) {
        return String.format(java.util.Locale.US, "%.2f", price);
    }

    private TextView text(int sp, int color) {
        TextView view = new TextView(requireContext());
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void toast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
