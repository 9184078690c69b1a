/*
 * Tests MeetingRoomActivity, the video room of order 3007, on a 360×640dp screen. enter() grants
 * camera and microphone, logs in, taps into the room from the order's detail and builds the room
 * through an ActivityController kept in fields, so a test can read its views and drive its
 * lifecycle. Remote events are injected directly: fromGroup hands a group text to TICManager as if
 * a user had sent it, and TRTCMeeting.sharedInstance announces a user entering. Each injection is
 * followed by idling the main looper so the UI catches up. The tests cover joining, the local mic
 * and camera, group chat, members and whiteboard requests, the manager's commands, drawing, screen
 * sharing, leaving and closing on error.
 */
package com.ellafen.demo.ui.mdt;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.utils.UserUtils;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.liteav.meeting.ui.MeetingRoomActivity;
import com.tencent.liteav.meeting.ui.MeetingVideoView;
import com.tencent.liteav.meeting.ui.MemberListEntity;
import com.tencent.liteav.meeting.ui.fragment.MemberListFragment;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.tic.core.TICManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The video consultation room of an MDT order in consultation (3007, room 3007; its manager is ADMIN_900). */
@Config(qualifiers = "w360dp-h640dp")
public class MeetingRoomTest extends MdtJobTest {

    /**
     * Set by enter(), or by follow() in the tests that join from the task list. view() reads from
     * it, so it must be set first.
     */
    private MeetingRoomActivity room;
    /**
     * Only enter() sets the controller; leavesTheClassroomWhenAnErrorClosesTheRoom uses it to
     * destroy the room.
     */
    private ActivityController<MeetingRoomActivity> controller;

    /** Joins from the order's detail with the camera and microphone already allowed. */
    private void enter() {
        // Both permissions are granted up front so joining goes straight in without a permission
        // request, unlike the first test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO);
        login(DOCTOR);
        click(detail("3007").tvInto);
        Intent next = started();
        assertEquals(MeetingRoomActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the room through create, start and resume to visible, so its lists and
        // views exist when tests read them.
        controller = Robolectric.buildActivity(MeetingRoomActivity.class, next).setup();
        room = controller.get();
    }

    private <T extends View> T view(int id) {
        return room.findViewById(id);
    }

    /** Row of a list, laid out. */
    private View row(int listId, int position) {
        // Idling first lets pending layout finish. Otherwise findViewByPosition can return null
        // for a row that is not yet laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) view(listId)).getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void fromGroup(String userId, String text) {
        // The message reaches the room as a group text from userId. The room handles it on the
        // main thread, so the looper is idled before returning.
        TICManager.getInstance().receiveGroupTextMessage(userId, text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String me() {
        // The room's label for its own entry is the user's name followed by "（我）".
        return UserUtils.getInstance().getUserInfo().name + "（我）";
    }

    private String log() {
        return ((TextView) view(R.id.tv_log)).getText().toString();
    }

    @Test
    public void joinsFromTheListOnceTheCameraAndMicrophoneAreAllowed() {
        HomeAct home = home();
        MdtOrderFragment tasks = page(home, 1);
        waitFor(() -> tasks.getAdapter().getData().size() == 10);
        click(row(tasks, "3007").findViewById(com.ellafen.demo.R.id.tv_into));
        // Clicking tv_into makes HomeAct request CAMERA and then RECORD_AUDIO, in that order.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA, RECORD_AUDIO}, asked.requestedPermissions);
        // the room waits for the answer
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        int granted = PackageManager.PERMISSION_GRANTED;
        // Answering both as granted stands in for the user's reply. Only then does the room start.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{granted, granted});
        room = follow(MeetingRoomActivity.class);
        assertEquals("房间：3007", ((TextView) view(R.id.tv_room_id)).getText().toString());
        // Row 0 of rcv_list is the local user, with a MeetingVideoView as the first child of its
        // video container. The local user is also first in rv_user_list.
        View own = row(R.id.rcv_list, 0);
        assertEquals(me(), text(own, R.id.meeting_member_name));
        assertTrue(((ViewGroup) own.findViewById(R.id.meeting_member_video)).getChildAt(0) instanceof MeetingVideoView);
        assertEquals(me(), text(row(R.id.rv_user_list, 0), R.id.meeting_user_name));
    }

    @Test
    public void aFailedClassroomLoginIsTriedAgainOnTheNextJoin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO);
        MdtOrderFragment tasks = page(home(), 1);
        waitFor(() -> tasks.getAdapter().getData().size() == 10);
        // With failingLogins set to 2, the next two classroom logins fail. Each attempt must show
        // the err 70001 toast and start no screen. The third attempt then gets in, so a failure
        // does not block later joins.
        TICManager.failingLogins = 2;
        for (int i = 0; i < 2; i++) {
            click(row(tasks, "3007").findViewById(com.ellafen.demo.R.id.tv_into));
            assertTrue(lastToast().startsWith("登录失败, err:70001"));
            assertNull(nextStarted());
        }
        click(row(tasks, "3007").findViewById(com.ellafen.demo.R.id.tv_into));
        room = follow(MeetingRoomActivity.class);
    }

    @Test
    public void switchesOwnMicrophoneAndCamera() {
        enter();
        View mic = view(R.id.audio_img);
        View camera = view(R.id.img_video);
        // Both controls start selected, meaning on, after joining with permission.
        assertTrue(mic.isSelected() && camera.isSelected());
        click(mic);
        assertFalse(mic.isSelected());
        click(camera);
        assertFalse(camera.isSelected());
        // With the camera off, the avatar shows in the local row; turning the camera back on hides
        // it again.
        assertEquals(View.VISIBLE, row(R.id.rcv_list, 0).findViewById(R.id.meeting_member_avatar).getVisibility());
        click(camera);
        click(mic);
        assertTrue(mic.isSelected() && camera.isSelected());
        assertEquals(View.GONE, row(R.id.rcv_list, 0).findViewById(R.id.meeting_member_avatar).getVisibility());
    }

    @Test
    public void chatsWithTheRoomsGroup() {
        enter();
        // The list is read live, so its size before sending shows whether a click sent anything.
        List<String> sent = TICManager.getInstance().getSentGroupTexts();
        int before = sent.size();
        click(view(R.id.btn_send));
        // An empty input sends nothing.
        assertEquals(before, sent.size());
        EditText input = view(R.id.et_message_input);
        input.setText("请看第三张片子");
        click(view(R.id.btn_send));
        assertEquals("请看第三张片子", sent.get(sent.size() - 1));
        assertTrue(log().contains("[我]说: 请看第三张片子"));
        // A sent text is logged under [我] and the input is cleared afterwards.
        assertEquals("", input.getText().toString());
        fromGroup("DOCTOR_3", "同意手术方案");
        // Incoming group texts are logged under the sender's user id.
        assertTrue(log().contains("[DOCTOR_3]说: 同意手术方案"));
    }

    @Test
    public void seesWhoIsInTheRoomAndAsksForTheWhiteboard() {
        enter();
        // A second user entering adds a row to both lists. The pager moves to index 1 so that list
        // is laid out before it is read.
        TRTCMeeting.sharedInstance(room).receiveUserEnter("DOCTOR_3");
        ((ViewPager) view(R.id.vp_tab)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((RecyclerView) view(R.id.rv_user_list)).getAdapter().getItemCount());
        assertEquals("DOCTOR_3", text(row(R.id.rv_user_list, 1), R.id.meeting_user_name));
        assertEquals("DOCTOR_3", text(row(R.id.rcv_list, 1), R.id.meeting_member_name));
        // The local row at position 0 carries the whiteboard request button.
        View ask = row(R.id.rv_user_list, 0).findViewById(R.id.meeting_user_board);
        assertEquals("申请白板", ((TextView) ask).getText().toString());
        click(ask);
        List<String> sent = TICManager.getInstance().getSentGroupTexts();
        // A request goes to the group as "APPLY_WHITEBOARD_INTERACTION/" followed by the local IM
        // id.
        assertEquals("APPLY_WHITEBOARD_INTERACTION/" + UserUtils.getInstance().getImId(), sent.get(sent.size() - 1));
        // a new list handed to the members' tab is the one it shows
        MemberListEntity other = new MemberListEntity();
        // setNewListData replaces the list: the count drops from 2 to 1 instead of growing to 3.
        other.setUserId("DOCTOR_5");
        List<MemberListEntity> members = new ArrayList<>();
        members.add(other);
        ((MemberListFragment) ((FragmentPagerAdapter) ((ViewPager) view(R.id.vp_tab)).getAdapter()).getItem(1)).setNewListData(members);
        assertEquals(1, ((RecyclerView) view(R.id.rv_user_list)).getAdapter().getItemCount());
    }

    @Test
    public void followsTheManagersCommands() {
        enter();
        String imId = UserUtils.getInstance().getImId();
        ViewGroup main = view(R.id.fl_container);
        // Commands take the form COMMAND/imId. ALLOW_MAIN_SCREEN naming the local user moves that
        // user's video into fl_container and empties rcv_list. CLOSE_MAIN_SCREEN puts it back at
        // row 0.
        fromGroup("ADMIN_900", "ALLOW_MAIN_SCREEN/" + imId);
        assertTrue(main.getChildAt(0) instanceof MeetingVideoView);
        assertEquals(0, ((RecyclerView) view(R.id.rcv_list)).getAdapter().getItemCount());
        fromGroup("ADMIN_900", "CLOSE_MAIN_SCREEN/" + imId);
        assertEquals(me(), text(row(R.id.rcv_list, 0), R.id.meeting_member_name));

        // Opening the whiteboard puts the board's render view into the main area.
        fromGroup("ADMIN_900", "OPEN_WHITEBOARD_NOTIFY_MSG");
        TEduBoardController board = TICManager.getInstance().getBoardController();
        assertEquals(board.getBoardRenderView(), main.getChildAt(0));
        fromGroup("ADMIN_900", "CLOSE_MAIN_SCREEN"); // names no one: nothing moves
        assertEquals(board.getBoardRenderView(), main.getChildAt(0));
        // Allowing interaction shows the drawing options, enables drawing and relabels the local
        // row; closing it undoes the options and drawing.
        fromGroup("ADMIN_900", "ALLOW_WHITEBOARD_INTERACTION/" + imId);
        assertEquals(View.VISIBLE, view(R.id.ll_board_option).getVisibility());
        assertTrue(board.isDrawEnable());
        assertEquals("可用白板", text(row(R.id.rv_user_list, 0), R.id.meeting_user_board));
        fromGroup("ADMIN_900", "CLOSE_WHITEBOARD_INTERACTION/" + imId);
        assertEquals(View.GONE, view(R.id.ll_board_option).getVisibility());
        assertFalse(board.isDrawEnable());
        // Commands are acted on, never shown in the chat log.
        assertFalse(log().contains("WHITEBOARD") || log().contains("MAIN_SCREEN"));
    }

    @Test
    public void drawsOnTheWhiteboard() throws Exception {
        enter();
        // picture() supplies the file that tv_image adds to the board.
        picture();
        fromGroup("ADMIN_900", "OPEN_WHITEBOARD_NOTIFY_MSG");
        fromGroup("ADMIN_900", "ALLOW_WHITEBOARD_INTERACTION/" + UserUtils.getInstance().getImId());
        TEduBoardController board = TICManager.getInstance().getBoardController();
        click(view(R.id.tv_eraser));
        // The eraser and pencil buttons set the tool types the board reports, 2 and 1.
        assertEquals(2, board.getToolType());
        click(view(R.id.tv_pencil));
        assertEquals(1, board.getToolType());
        click(view(R.id.tv_image));
        // Adding an image is asynchronous; the single new element's name ends in ".png".
        waitFor(() -> board.getElements().size() == 1);
        assertTrue(board.getElements().get(0).endsWith(".png"));
        click(view(R.id.tv_cancel));
        // Cancel removes the element just added.
        assertTrue(board.getElements().isEmpty());
        click(view(R.id.tv_video));
        assertTrue(board.getBackgroundH5() != null);
        click(view(R.id.tv_image));
        waitFor(() -> board.getElements().size() == 1);
        // Clean clears both the elements and the H5 background that tv_video set.
        click(view(R.id.tv_clean));
        assertTrue(board.getElements().isEmpty());
        assertNull(board.getBackgroundH5());
    }

    @Test
    public void sharesTheScreenOnceOverlaysAreAllowed() {
        enter();
        // With overlays refused, sharing shows a toast and the capture controls stay hidden.
        ShadowSettings.setCanDrawOverlays(false);
        click(view(R.id.tv_share_screen));
        assertEquals("需要打开悬浮窗权限",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, view(R.id.group_screen_capture).getVisibility());
        ShadowSettings.setCanDrawOverlays(true);
        click(view(R.id.tv_share_screen));
        // While sharing, the capture group replaces the bottom toolbar; stopping swaps them back.
        assertEquals(View.VISIBLE, view(R.id.group_screen_capture).getVisibility());
        assertEquals(View.GONE, view(R.id.group_bottom_tool_bar).getVisibility());
        click(view(R.id.tv_stop_screen_capture));
        assertEquals(View.GONE, view(R.id.group_screen_capture).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.group_bottom_tool_bar).getVisibility());
    }

    @Test
    public void leavesAfterConfirming() {
        enter();
        // Both the back arrow and the back key ask for confirmation. The negative button keeps the
        // room open, and only the positive one finishes it.
        click(view(R.id.iv_back_arrow));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认退出会议?", ((TextView) ask.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(room.isFinishing());
        room.onBackPressed();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(room.isFinishing());
    }

    @Test
    public void leavesTheClassroomWhenAnErrorClosesTheRoom() {
        enter();
        // An error finishes the room by itself. The adapter is kept before destroy so it can still
        // be observed afterwards.
        room.onError(-1, "网络异常");
        assertTrue(room.isFinishing());
        RecyclerView.Adapter<?> adapter = ((RecyclerView) view(R.id.rcv_list)).getAdapter();
        // Destroying the room releases the classroom, leaving TICManager without a board
        // controller.
        controller.destroy();
        assertNull(TICManager.getInstance().getBoardController());
        // the closed room no longer hears the audio evaluation switch
        boolean[] redrawn = {false};
        // The observer records any item-range change that carries a payload.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                redrawn[0] = true;
            }
        });
        // sendBroadcastSync delivers at once. With the destroyed room no longer listening, the
        // adapter is not redrawn.
        LocalBroadcastManager.getInstance(room).sendBroadcastSync(new Intent("AUDIO_EVALUATION_CHANGED"));
        assertFalse(redrawn[0]);
    }
}
