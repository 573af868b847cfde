/*
 * Covers hospital pages, a doctor's pages and booking a time slot. hospital() and booking() start
 * their activity from the launched main activity through IntentUtils, then wait until server data
 * fills it. screen() turns a window's texts into a list for containsAll checks. The booking tests
 * first place an order for goods 301 as a new user with HttpUtils.payOrder, may mark it paid on
 * the server, then pick the first bookable slot that freeSlot finds. Detail pages that get started
 * are checked through the Intent Robolectric records, not by opening them.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.DoctorDetailActivity;
import com.quaratra.kcube.ui.activity.DoctorGoodListActivity;
import com.quaratra.kcube.ui.activity.DoctorPresentActivity;
import com.quaratra.kcube.ui.activity.GoodsDetailActivity;
import com.quaratra.kcube.ui.activity.GoodsDetailsActivity;
import com.quaratra.kcube.ui.activity.HospDeatilsActivity;
import com.quaratra.kcube.ui.activity.HospSearchListActivity;
import com.quaratra.kcube.ui.activity.mBespeaksActivity;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.praise.dialog.ReserSucDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Hospitals, doctors and booking a doctor's time slot for a paid order. */
@RunWith(RobolectricTestRunner.class)
public class ClinicTest {

    @Before
    public void setUp() {
        AppRunner.server();
        UserUtils.getInstance().saveIsFirstDirect(false);
    }

    private static List<String> screen(Activity activity) {
        return AppRunner.texts(activity.getWindow().getDecorView());
    }

    private static Activity hospital(String hospitalId) throws InterruptedException {
        Activity main = AppRunner.launch();
        // IntentUtils starts the hospital page, and AppRunner.next returns the activity started
        // from main.
        IntentUtils.IntentToHospDeatils(main, hospitalId);
        Activity hosp = AppRunner.next(main);
        assertTrue(hosp instanceof HospDeatilsActivity);
        TextView title = hosp.findViewById(R.id.tv_hosp_title);
        // The title is filled from the server's answer, so an empty title means the page has not
        // loaded yet.
        AppRunner.idle(() -> title.getText().length() > 0);
        return hosp;
    }

    @Test
    public void aHospitalShowsItsInfoDoctorsAndProjects() throws Exception {
        Activity hosp = hospital("1");
        assertEquals("成都美丽医疗美容医院", ((TextView) hosp.findViewById(R.id.tv_hosp_title)).getText().toString());
        // Strings as the views show them, line breaks and spaces included; containsAll ignores
        // order.
        List<String> shown = List.of("成立时间  2012", "1\n 医生", "2\n 商品", "玻尿酸填充 1ml", "光子嫩肤");
        AppRunner.idle(() -> screen(hosp).containsAll(shown));
        assertTrue(screen(hosp).toString(), screen(hosp).containsAll(shown));

        // Tapping the project count moves the pager to its second page, index 1.
        hosp.findViewById(R.id.tv_project_num).performClick();
        ViewPager pager = hosp.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        AppRunner.idle(() -> AppRunner.findText(AppRunner.shownPage(pager), "光子嫩肤") != null);
        // subList(1, 7) skips the page's first text and keeps two projects of three texts each:
        // name, hospital and price.
        assertEquals(List.of("玻尿酸填充 1ml", "成都美丽医疗美容医院", "¥1980.00", "光子嫩肤", "成都美丽医疗美容医院", "¥680.00"),
                AppRunner.texts(AppRunner.shownPage(pager)).subList(1, 7));
        AppRunner.clickText(AppRunner.shownPage(pager), "光子嫩肤");
        Intent opened = shadowOf(hosp).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // Hospital projects open GoodsDetailsActivity with extra goodsId, while the doctor's goods
        // list opens GoodsDetailActivity with productId.
        assertEquals("302", opened.getStringExtra("goodsId"));
    }

    @Test
    public void searchInsideAHospitalByNameEmptyAndWithoutMatch() throws Exception {
        Activity hosp = hospital("1");
        // Tapping the search field opens HospSearchListActivity, which lists every project before
        // any query.
        hosp.findViewById(R.id.search_modify_et).performClick();
        Activity search = AppRunner.next(hosp);
        assertTrue(search instanceof HospSearchListActivity);
        RecyclerView list = search.findViewById(R.id.xrecyclerView);
        AppRunner.idle(() -> AppRunner.findText(list, "玻尿酸填充 1ml") != null);

        ((EditText) search.findViewById(R.id.hosp_search_et)).setText("光子");
        search.findViewById(R.id.hosp_search_btn).performClick();
        // Waits for the old row to go and the match to appear, so the assertions are not made on
        // the previous list.
        AppRunner.idle(() -> AppRunner.findText(list, "玻尿酸填充 1ml") == null && AppRunner.findText(list, "光子嫩肤") != null);
        assertNull(AppRunner.findText(list, "玻尿酸填充 1ml"));
        AppRunner.clickText(list, "光子嫩肤");
        assertEquals("302", shadowOf(search).getNextStartedActivity().getStringExtra("goodsId"));

        ((EditText) search.findViewById(R.id.hosp_search_et)).setText("没有这个项目");
        search.findViewById(R.id.hosp_search_btn).performClick();
        AppRunner.idle(() -> AppRunner.findText(search.getWindow().getDecorView(), "没有找到相关内容") != null);
        assertTrue(AppRunner.findText(search.getWindow().getDecorView(), "没有找到相关内容") != null);
        assertNull(AppRunner.findText(list, "光子嫩肤"));

        ((EditText) search.findViewById(R.id.hosp_search_et)).setText("");
        search.findViewById(R.id.hosp_search_btn).performClick();
        AppRunner.idle(() -> AppRunner.findText(list, "玻尿酸填充 1ml") != null);
        assertTrue(AppRunner.findText(list, "玻尿酸填充 1ml") != null);
    }

    @Test
    public void aDoctorsDetailIntroductionAndGoods() throws Exception {
        Activity main = AppRunner.launch();
        IntentUtils.IntentToDoctorDetial(main, "1");
        Activity doctor = AppRunner.next(main);
        assertTrue(doctor instanceof DoctorDetailActivity);
        AppRunner.idle(() -> AppRunner.findText(doctor.getWindow().getDecorView(), "李医生") != null);
        assertTrue(screen(doctor).containsAll(List.of("资质编号：110510000000001", "擅长：从事医疗美容 15 年，擅长注射微整形。")));

        // The detail image opens the introduction page, and tv_all opens the doctor's goods list.
        doctor.findViewById(R.id.iv_doctor_detail).performClick();
        Activity present = AppRunner.next(doctor);
        assertTrue(present instanceof DoctorPresentActivity);
        AppRunner.idle(() -> AppRunner.findText(present.getWindow().getDecorView(), "资深注射专家") != null);
        assertTrue(screen(present).toString(), screen(present).containsAll(List.of("李医生", "主任医师", "资深注射专家")));

        doctor.findViewById(R.id.tv_all).performClick();
        Activity goods = AppRunner.next(doctor);
        assertTrue(goods instanceof DoctorGoodListActivity);
        RecyclerView list = goods.findViewById(R.id.xrecyclerView);
        AppRunner.idle(() -> AppRunner.findText(goods.getWindow().getDecorView(), "玻尿酸填充 1ml") != null);
        // the doctor's goods by classification: the first one shown, the other one picked
        assertNull(AppRunner.findText(list, "光子嫩肤"));
        // Picking a label in the classification strip leaves only that label's goods in the list.
        AppRunner.clickText(goods.findViewById(R.id.stacklabel_modify_hots), "皮肤美容");
        AppRunner.idle(() -> AppRunner.findText(list, "光子嫩肤") != null);
        assertNull(AppRunner.findText(list, "玻尿酸填充 1ml"));
        AppRunner.clickText(list, "光子嫩肤");
        Intent opened = shadowOf(goods).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("302", opened.getStringExtra("productId"));
    }

    /** A hospital-goods order of a new user for goods 301 (hospital 1, 李医生), placed by the app's call; its id. */
    private static String goodsOrder() throws InterruptedException {
        // The user is switched first, so the uid read next is the new user's, and the order and
        // booking belong to that user.
        AppRunner.newUser();
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserUtils.getInstance().getUid());
        map.put("productId", "301");
        map.put("productNum", "1");
        map.put("orderPayType", "1");
        // The returned data.orderId is what booking() passes on. The order is still unpaid here,
        // which bookingNeedsAChosenSlotAndAPaidOrder depends on.
        return AppRunner.callJson(cb -> HttpUtils.payOrder(map, cb)).getAsJsonObject("data").get("orderId").getAsString();
    }

    private static Activity booking(String orderId) throws InterruptedException {
        Activity main = AppRunner.launch();
        IntentUtils.IntentToReser(main, "301", orderId);
        Activity book = AppRunner.next(main);
        assertTrue(book instanceof mBespeaksActivity);
        // Waits until at least one slot in the doctor list shows the bookable status.
        AppRunner.idle(() -> AppRunner.findText(book.findViewById(R.id.doctor_recyclerview), "可约") != null);
        return book;
    }

    /** The first time slot of the first doctor that is still bookable ("可约"). */
    private static View freeSlot(Activity book) {
        // findViewById returns the first time_recyclerView in view order, which is the first
        // doctor's slot list.
        RecyclerView slots = book.findViewById(R.id.doctor_recyclerview).findViewById(R.id.time_recyclerView);
        for (int i = 0; i < slots.getChildCount(); i++) {
            // contentEquals compares against the CharSequence from getText without converting it
            // to a String first.
            if ("可约".contentEquals(((TextView) slots.getChildAt(i).findViewById(R.id.tv_status)).getText())) {
                return slots.getChildAt(i);
            }
        }
        // Fails with the slot texts when none of the laid-out slots is bookable.
        throw new AssertionError("no bookable slot: " + AppRunner.texts(slots));
    }

    @Test
    public void bookATimeSlotWithADoctorForAPaidOrder() throws Exception {
        String orderId = goodsOrder();
        // The order is marked paid before booking; without this the page refuses, as the next test
        // shows.
        AppRunner.server().markOrderPaid(orderId);
        Activity book = booking(orderId);
        assertTrue(screen(book).containsAll(List.of("成都美丽医疗美容医院", "玻尿酸填充 1ml", "李医生")));

        View slot = freeSlot(book);
        String hours = ((TextView) slot.findViewById(R.id.tv_time)).getText().toString();
        // Keeps only digits and hyphens from the day heading, leaving the date.
        String day = ((TextView) book.findViewById(R.id.tv_morning)).getText().toString().replaceAll("[^0-9-]", "");
        slot.performClick();
        AppRunner.idle();
        book.findViewById(R.id.btn_withdraw_pic).performClick();
        AppRunner.idle(() -> ShadowDialog.getLatestDialog() instanceof ReserSucDialog);
        // The expected text is the day, then " 上午 " if the hours start with "09" or " 下午 " for any
        // other hours, then the hours.
        String time = day + (hours.startsWith("09") ? " 上午 " : " 下午 ") + hours;
        assertEquals(time, ((ReserSucDialog) ShadowDialog.getLatestDialog()).getTime().getText().toString());
        // The server stores the same text as the order's appointmentTime.
        assertEquals(time, AppRunner.callJson(cb -> HttpUtils.getOrderDetails(orderId, cb))
                .getAsJsonObject("data").get("appointmentTime").getAsString());
        ((ReserSucDialog) ShadowDialog.getLatestDialog()).rlClose().performClick();
        // Closing the success dialog finishes the booking page.
        assertTrue(book.isFinishing());
    }

    @Test
    public void bookingNeedsAChosenSlotAndAPaidOrder() throws Exception {
        String orderId = goodsOrder();
        Activity book = booking(orderId);
        // Without a chosen slot, the submit button only shows a toast.
        book.findViewById(R.id.btn_withdraw_pic).performClick();
        assertEquals("请选择医生档期", ShadowToast.getTextOfLatestToast());

        freeSlot(book).performClick();
        AppRunner.idle();
        book.findViewById(R.id.btn_withdraw_pic).performClick();
        // With a slot chosen but the order unpaid, the refusal comes as a toast some time after
        // the tap, so the test waits for it.
        AppRunner.idle(() -> "订单未支付，无法预约".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单未支付，无法预约", ShadowToast.getTextOfLatestToast());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof ReserSucDialog));
    }
}
