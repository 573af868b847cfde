package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.EditAddAddressActivity;
import com.quaratra.kcube.ui.activity.GoodsAddrsActivity;
import com.quaratra.praise.view.AddressSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The address list (GoodsAddrsActivity, opened from the Mine tab) and the add/edit page (EditAddAddressActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AddressTest {

    /**
     * Stays open for the whole test; the pages opened from it return to it through AppRunner.back.
     */
    private Activity addrs;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        AppRunner.newUser();
        addrs = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), GoodsAddrsActivity.class));
        list = addrs.findViewById(R.id.xrecyclerView);
        // The empty-state text inside progress_layout shows that the first load has finished with
        // no addresses for the new user.
        AppRunner.idle(() -> AppRunner.texts(addrs.findViewById(R.id.progress_layout)).contains("暂无数据"));
    }

    /** The row of data index i (the refresh header is adapter position 0). */
    private View row(int i) {
        // For example, row(0) reads adapter position 1. The method gives null while that row is
        // not laid out, and callers poll on this.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i + 1);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** "name detail default" of each of the user's addresses, as the stand-in keeps them (default first). */
    private static String serverAddresses() throws InterruptedException {
        // Slot 2 of the call's result is the JSON body. Its data array is read in the server's
        // order.
        JsonArray data = JsonParser.parseString(AppRunner.call(HttpUtils::getUserAddress)[2]).getAsJsonObject().getAsJsonArray("data");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            JsonObject a = data.get(i).getAsJsonObject();
            // Each address becomes "name detail defaultType;", for example "钱七 玉林路 5 号 1;" for a
            // default address, so a user with no addresses gives "".
            out.append(a.get("userName").getAsString()).append(' ').append(a.get("addressDetail").getAsString()).append(' ')
                    .append(a.get("defaultType").getAsString()).append(';');
        }
        return out.toString();
    }

    /** Picks province, city and district in the area dialog, each level as the stand-in lists it. */
    private static void pickArea(Activity edit, String... names) throws InterruptedException {
        edit.findViewById(R.id.tv_edit_add_city).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AddressSelector selector = dialog.findViewById(R.id.address);
        // The selector's third child is taken as the list of the current level's choices; after
        // each click it shows the next level.
        ListView levels = (ListView) selector.getChildAt(2);
        for (String name : names) {
            AppRunner.idle(() -> indexOf(levels, name) >= 0);
            levels.performItemClick(null, indexOf(levels, name), 0);
            AppRunner.idle();
        }
        // Picking the last level closes the dialog.
        assertFalse(dialog.isShowing());
    }

    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared as strings with equals; a name that is not listed gives -1.
            if (name.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    private static void save(Activity edit) throws InterruptedException {
        edit.findViewById(R.id.btn_withdraw_pic).performClick();
        // The toast shows the server accepted the address. The extra 400 ms gives the page time to
        // finish before the assertion.
        AppRunner.idle(() -> "地址保存成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRunner.idleFor(400);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void addEditSetDefaultAndDelete() throws Exception {
        addrs.findViewById(R.id.goods_addrs_tv_add).performClick();
        Activity add = AppRunner.next(addrs);
        assertTrue(add instanceof EditAddAddressActivity);
        ((EditText) add.findViewById(R.id.et_contacts_name)).setText("赵六");
        ((EditText) add.findViewById(R.id.et_contacts_phone)).setText("13711112222");
        pickArea(add, "四川省", "成都市", "武侯区");
        // The chosen levels appear in the area field joined by single spaces.
        assertEquals("四川省 成都市 武侯区", text(add.getWindow().getDecorView(), R.id.tv_edit_add_city));
        ((EditText) add.findViewById(R.id.et_edit_detailed_address)).setText("科华北路 9 号");
        save(add);

        AppRunner.back(addrs);
        AppRunner.idle(() -> row(0) != null);
        assertEquals("赵六", text(row(0), R.id.tv_user_name));
        // tv_address shows the area text followed directly by the detail, with no separator.
        assertEquals("四川省 成都市 武侯区科华北路 9 号", text(row(0), R.id.tv_address));
        // A user's first address is shown checked as the default.
        assertTrue(((CheckBox) row(0).findViewById(R.id.item_cart_cb)).isChecked());

        row(0).findViewById(R.id.goods_addr_edit).performClick();
        Activity edit = AppRunner.next(addrs);
        assertEquals("科华北路 9 号", ((EditText) edit.findViewById(R.id.et_edit_detailed_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_edit_detailed_address)).setText("科华北路 10 号");
        save(edit);

        AppRunner.addAddress("钱七", "玉林路 5 号");
        AppRunner.back(addrs);
        AppRunner.idle(() -> row(1) != null);
        // The edited first address is still the default (1) and is listed first; the new one is 0.
        assertEquals("赵六 科华北路 10 号 1;钱七 玉林路 5 号 0;", serverAddresses());
        assertEquals("钱七", text(row(1), R.id.tv_user_name));

        // Clicking row 1's box makes it the default. The checkboxes swap and so does the server
        // order, while row 0 on screen is still the old address.
        row(1).findViewById(R.id.item_cart_cb).performClick();
        AppRunner.idle(() -> "默认地址修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((CheckBox) row(1).findViewById(R.id.item_cart_cb)).isChecked());
        assertFalse(((CheckBox) row(0).findViewById(R.id.item_cart_cb)).isChecked());
        assertEquals("钱七 玉林路 5 号 1;赵六 科华北路 10 号 0;", serverAddresses());

        row(0).findViewById(R.id.goods_addr_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ViewGroup items = confirm.findViewById(R.id.normal_popu_items);
        assertEquals("确定", ((TextView) items.getChildAt(1)).getText().toString());
        // Child 1 of the popup items is the confirm button, identified by the text checked above.
        items.getChildAt(1).performClick();
        AppRunner.idle(() -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRunner.idle(() -> row(0) != null && "钱七".equals(text(row(0), R.id.tv_user_name))); // once the refreshed list is back
        assertEquals(1 + 1, list.getAdapter().getItemCount()); // header + one address (no load-more footer)
        assertEquals("钱七 玉林路 5 号 1;", serverAddresses());
        assertEquals("钱七", text(row(0), R.id.tv_user_name));
    }

    @Test
    public void theAddressPageAsksForEachField() throws Exception {
        addrs.findViewById(R.id.goods_addrs_tv_add).performClick();
        Activity add = AppRunner.next(addrs);
        View save = add.findViewById(R.id.btn_withdraw_pic);
        save.performClick();
        AppRunner.idle();
        // Each missing field stops the save with its own toast, in the order name, phone, area,
        // detail; filling one field moves the check on to the next.
        assertEquals("请填写您的真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_contacts_name)).setText("赵六");
        save.performClick();
        AppRunner.idle();
        assertEquals("请填写您的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_contacts_phone)).setText("13711112222");
        save.performClick();
        AppRunner.idle();
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        pickArea(add, "四川省", "成都市", "锦江区");
        save.performClick();
        AppRunner.idle();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals("", serverAddresses());
    }
}
