/*
 * Checks the team list and the two invite pages for a user who has exactly one invitee. setUp
 * registers me, then a friend with my uid as inviter, then saves my uid again so every screen
 * loads as me. The value newUser returns for the friend is kept in friend. masked() and the row
 * checks read characters 0-2 and from index 7 of it.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.ui.activity.InviteFriendActivity;
import com.quaratra.kcube.ui.activity.InviteFriendActivitys;
import com.quaratra.kcube.ui.activity.MineTeamActivity;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.praise.dialog.CustomShareDialog;
import com.quaratra.praise.dialog.WithdrawDocDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * My team (Mine tab 我的团队) and inviting friends. InviteFriendActivitys and InviteFriendActivity are started
 * by nothing in the app; they are opened with the Intent their code reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TeamTest {

    /**
     * Value returned by the second newUser call. The expected row texts are cut from it.
     */
    private String friend;

    /** Registers me, then a friend with my invitation QR code, and logs me in again. */
    @Before
    public void setUp() throws Exception {
        AppRunner.server();
        AppRunner.newUser(null);
        String me = UserUtils.getInstance().getUid();
        // The tests rely on newUser making the new account current. Without saveUid(me), the
        // screens would load for the friend instead.
        friend = AppRunner.newUser(me);
        UserUtils.getInstance().saveUid(me);
    }

    /**
     * Keeps the first three and last characters and puts four stars over indices 3-6. For example,
     * 13912345678 becomes 139****5678.
     */
    private String masked() {
        return friend.substring(0, 3) + "****" + friend.substring(7);
    }

    @Test
    public void myTeamAndItsMembers() throws Exception {
        Activity main = AppRunner.mineTab();
        AppRunner.clickMine(main, R.id.rl_my_team);
        Activity team = AppRunner.next(main);
        assertTrue(team instanceof MineTeamActivity);
        View list = team.findViewById(R.id.xrecyclerView);
        // The list loads asynchronously, so the wait ends once the member level text appears. Then
        // the team count (1), the friend's default nickname 用户 plus the characters from index 7,
        // and the masked number are checked.
        AppRunner.idle(() -> AppRunner.texts(list).contains("普通会员"));
        List<String> rows = AppRunner.texts(list);
        assertTrue(rows.toString(), rows.contains("(1)"));
        assertTrue(rows.contains("用户" + friend.substring(7)));
        assertTrue(rows.contains(masked()));
    }

    @Test
    public void inviteFriendsRulesInviteesAndShare() throws Exception {
        // Rules and invitees load separately, so the wait covers both grids before anything is
        // asserted.
        Activity invite = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), InviteFriendActivitys.class));
        View rules = invite.findViewById(R.id.grid_view_2);
        View invitees = invite.findViewById(R.id.grid_view_4);
        AppRunner.idle(() -> AppRunner.texts(rules).contains("邀请好友注册，双方各得积分")
                && AppRunner.texts(invitees).contains(masked()));
        assertTrue(AppRunner.texts(invite.findViewById(R.id.grid_view_3)).contains("每邀请 1 位好友注册得 10 积分"));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.rl_center_4).getVisibility());

        // Sharing goes through CustomShareDialog. The first target is clicked, and the test
        // expects the 分享失败 toast in this environment.
        invite.findViewById(R.id.tv_forward_invitation).performClick();
        AppRunner.idle(() -> ShadowDialog.getLatestDialog() instanceof CustomShareDialog);
        GridView targets = ShadowDialog.getLatestDialog().findViewById(R.id.gv_share);
        targets.performItemClick(targets.getChildAt(0), 0, 0);
        AppRunner.idle(() -> AppRunner.toast() != null);
        assertEquals("分享失败", AppRunner.toast());
    }

    @Test
    public void theShorterInvitePageShowsTheRules() throws Exception {
        // This page shows its rules in a WithdrawDocDialog opened from tv_rules. The dialog is
        // checked by its title and the start of its text.
        Activity invite = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), InviteFriendActivity.class));
        invite.findViewById(R.id.tv_rules).performClick();
        AppRunner.idle(() -> ShadowDialog.getLatestDialog() instanceof WithdrawDocDialog);
        WithdrawDocDialog rules = (WithdrawDocDialog) ShadowDialog.getLatestDialog();
        assertEquals("邀请规则", rules.getTitle().getText().toString());
        assertTrue(rules.getDesc().getText().toString().startsWith("1. 好友通过您的邀请码注册"));
    }
}
