/*
 * Fills the view fields of a MineAdapter.MyInfoCenterViewHolder from its inflated layout, and
 * clears them again later. The constructor looks up each resource id under source and stores the
 * view in the matching holder field. The holder is kept in target between the constructor and
 * unbind, and unbind can succeed only once per binding. Most fields are typed as TextView,
 * RelativeLayout or LinearLayout. ViewLine4, ViewNull and ViewLine3 are bound as plain View.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class MineAdapter$MyInfoCenterViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields the constructor fills. unbind sets this to null, which marks the
   * binding as spent.
   */
  private MineAdapter.MyInfoCenterViewHolder target;

  /**
   * Requires every listed id to exist under source. findRequiredViewAsType throws
   * IllegalStateException, naming the field, when an id is absent or the view found is not of the
   * requested class. So a layout change that drops or retypes one of these views fails here rather
   * than at first use.
   */
  public MineAdapter$MyInfoCenterViewHolder_ViewBinding(MineAdapter.MyInfoCenterViewHolder target,
      View source) {
    // Stored before the lookups so unbind can reach the holder. If a lookup throws, the holder is
    // left with only the fields assigned before it.
    this.target = target;

    // The quoted field description only feeds the exception message. Binding depends solely on the
    // id and the class argument.
    target.tvContentAll = Utils.findRequiredViewAsType(source, R.id.tv_content_all, "field 'tvContentAll'", TextView.class);
    target.fragMineOrderAll = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_all, "field 'fragMineOrderAll'", RelativeLayout.class);
    target.fragMineOrderSend = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_send, "field 'fragMineOrderSend'", RelativeLayout.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.tvPointsBalance = Utils.findRequiredViewAsType(source, R.id.tv_points_balance, "field 'tvPointsBalance'", TextView.class);
    target.tvMoneyBalance = Utils.findRequiredViewAsType(source, R.id.tv_money_balance, "field 'tvMoneyBalance'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.llProfit = Utils.findRequiredViewAsType(source, R.id.ll_profit, "field 'llProfit'", LinearLayout.class);
    target.fragMineOrderGet = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_get, "field 'fragMineOrderGet'", RelativeLayout.class);
    target.fragMineOrderJudge = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_judge, "field 'fragMineOrderJudge'", RelativeLayout.class);
    target.fragMineOrderRefund = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_refund, "field 'fragMineOrderRefund'", RelativeLayout.class);
    target.fragMineOrderFinish = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_finish, "field 'fragMineOrderFinish'", RelativeLayout.class);
    target.rlCollet = Utils.findRequiredViewAsType(source, R.id.rl_my_collet, "field 'rlCollet'", RelativeLayout.class);
    target.rlMyLiulan = Utils.findRequiredViewAsType(source, R.id.rl_my_liulan, "field 'rlMyLiulan'", RelativeLayout.class);
    target.rlStoreInfo = Utils.findRequiredViewAsType(source, R.id.rl_my_store_info, "field 'rlStoreInfo'", RelativeLayout.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_my_addres_list, "field 'rlAddress'", RelativeLayout.class);
    target.rlMyAbout = Utils.findRequiredViewAsType(source, R.id.rl_my_about, "field 'rlMyAbout'", RelativeLayout.class);
    target.rlMyCardPacket = Utils.findRequiredViewAsType(source, R.id.rl_my_card_packet, "field 'rlMyCardPacket'", RelativeLayout.class);
    target.rlMyTeam = Utils.findRequiredViewAsType(source, R.id.rl_my_team, "field 'rlMyTeam'", RelativeLayout.class);
    target.rlMyYQ = Utils.findRequiredViewAsType(source, R.id.rl_my_yaoqing, "field 'rlMyYQ'", RelativeLayout.class);
    // findRequiredView does no class check, so any View under view_line_4 is accepted. It still
    // throws if the id is absent.
    target.ViewLine4 = Utils.findRequiredView(source, R.id.view_line_4, "field 'ViewLine4'");
    target.tvContentSY = Utils.findRequiredViewAsType(source, R.id.tv_content_sy, "field 'tvContentSY'", TextView.class);
    target.tvContentZD = Utils.findRequiredViewAsType(source, R.id.tv_content_zd, "field 'tvContentZD'", TextView.class);
    target.tvContentRZ = Utils.findRequiredViewAsType(source, R.id.tv_content_rz, "field 'tvContentRZ'", TextView.class);
    target.tvContentXJQ = Utils.findRequiredViewAsType(source, R.id.tv_content_xjq, "field 'tvContentXJQ'", TextView.class);
    target.tvContentSC1 = Utils.findRequiredViewAsType(source, R.id.tv_content_sc1, "field 'tvContentSC1'", TextView.class);
    target.tvContentSC2 = Utils.findRequiredViewAsType(source, R.id.tv_content_sc2, "field 'tvContentSC2'", TextView.class);
    target.tvContentDZ = Utils.findRequiredViewAsType(source, R.id.tv_content_dz, "field 'tvContentDZ'", TextView.class);
    target.tvContentAbout = Utils.findRequiredViewAsType(source, R.id.tv_content_about, "field 'tvContentAbout'", TextView.class);
    // The field name and id name differ here: tvServices reads tv_content_services. Renaming
    // either one means editing this line too.
    target.tvServices = Utils.findRequiredViewAsType(source, R.id.tv_content_services, "field 'tvServices'", TextView.class);
    target.ViewNull = Utils.findRequiredView(source, R.id.view_null, "field 'ViewNull'");
    target.ViewLine3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'ViewLine3'");
  }

  @Override
  public void unbind() {
    // Copied to a local so the shared field can be cleared before the holder's fields are nulled.
    MineAdapter.MyInfoCenterViewHolder target = this.target;
    // A second unbind on the same binding ends here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled below, so the holder no longer references the
    // layout's views. Holder code that reads these fields after unbind sees null.
    target.tvContentAll = null;
    target.fragMineOrderAll = null;
    target.fragMineOrderSend = null;
    target.tvTotalIncome = null;
    target.tvTodayIncome = null;
    target.tvPointsBalance = null;
    target.tvMoneyBalance = null;
    target.tvUse = null;
    target.tvTransfer = null;
    target.tvCash = null;
    target.llProfit = null;
    target.fragMineOrderGet = null;
    target.fragMineOrderJudge = null;
    target.fragMineOrderRefund = null;
    target.fragMineOrderFinish = null;
    target.rlCollet = null;
    target.rlMyLiulan = null;
    target.rlStoreInfo = null;
    target.rlAddress = null;
    target.rlMyAbout = null;
    target.rlMyCardPacket = null;
    target.rlMyTeam = null;
    target.rlMyYQ = null;
    target.ViewLine4 = null;
    target.tvContentSY = null;
    target.tvContentZD = null;
    target.tvContentRZ = null;
    target.tvContentXJQ = null;
    target.tvContentSC1 = null;
    target.tvContentSC2 = null;
    target.tvContentDZ = null;
    target.tvContentAbout = null;
    target.tvServices = null;
    target.ViewNull = null;
    target.ViewLine3 = null;
  }
}
