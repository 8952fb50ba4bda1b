/*
 * Exercises the tutorial, the shoot screen's camera and gallery paths, the upload form, and the
 * shoot history under Robolectric. Before each test a small JPEG is written to a temp file and
 * MediaProviderFake is registered for the media store authority. The picked-image URI is mapped to
 * that file, so content URIs that screens query resolve to the temp file's path. Camera and
 * gallery results are fed back by hand with receiveResult, follow-on screens are built from
 * intents returned by waitForStart, and uploads and installment choices are checked in the server
 * store.
 */
package com.melnorex.shootyourdream.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.melnorex.shootyourdream.com.activity.FirstOpenAppTutorialActivity;
import com.melnorex.shootyourdream.com.activity.MyProfileShootHistoryActivity;
import com.melnorex.shootyourdream.com.activity.MyProfileShootHistoryDetailActivity;
import com.melnorex.shootyourdream.com.activity.ShootActivity;
import com.melnorex.shootyourdream.com.activity.ShootResultActivity;
import com.melnorex.shootyourdream.com.popup.base.ThankYouDialog;
import com.melnorex.shootyourdream.com.util.CurrencyUtil;

import id.mirovex.util.ActivityUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Jobs 2, 11, 12 and 21: the tutorial, shooting with the camera or the gallery, the upload, and
 * the shoot history with its installment choice.
 */
public class ShootTest extends AppTestBase {

    /**
     * Content URI used as the gallery pick. makePhotoAndMediaStore maps it to the temp photo,
     * while the id 78 used later has no mapping.
     */
    private static final Uri PICKED = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 77);

    private File photo;

    @Before
    public void makePhotoAndMediaStore() throws Exception {
        // A real JPEG is written so that code reading the file gets valid bytes. The upload test
        // compares these bytes with what the server stored.
        photo = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Registering the fake under MediaStore.AUTHORITY makes content resolver calls on media
        // URIs reach it.
        Robolectric.setupContentProvider(MediaProviderFake.class, MediaStore.AUTHORITY);
        // files is a static map, so entries put here or by the camera test stay in place for later
        // tests in the same JVM unless they are removed.
        MediaProviderFake.files.put(PICKED, photo.getPath());
    }

    /**
     * Builds a shoot screen with first_time_open set to false, the state every shoot test here
     * starts from.
     */
    private static ShootActivity shootScreen() {
        ActivityUtil.setSharedPreference(RuntimeEnvironment.getApplication(), "first_time_open", false);
        return Robolectric.buildActivity(ShootActivity.class).setup().get();
    }

    /**
     * The tutorial pager has four pages, the first showing the step-one image, and skip starts the
     * shoot screen and finishes the tutorial.
     */
    @Test
    public void tutorialShowsFourPagesAndSkipOpensShoot() {
        FirstOpenAppTutorialActivity tutorial = Robolectric.buildActivity(FirstOpenAppTutorialActivity.class).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.tutorialPager);
        assertEquals(4, pager.getAdapter().getCount());
        // Pager pages are created after layout, so the test waits for the first page's image
        // before reading it.
        waitFor("the first page", () -> pager.findViewById(R.id.image) != null);
        ImageView firstImage = pager.findViewById(R.id.image);
        assertEquals(R.drawable.tutorial_image_step1, shadowOf(firstImage.getDrawable()).getCreatedFromResId());

        tutorial.findViewById(R.id.layoutSkip).performClick();
        assertEquals(ShootActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void shootShowsTheWalkthroughOnceAndHandsTheCameraPhotoOn() {
        // The walkthrough overlay shows on a first shoot screen and hides the action bar until it
        // is tapped. A later camera result, delivered to a recreated screen, is passed on as a
        // file path.
        ActivityUtil.setSharedPreference(RuntimeEnvironment.getApplication(), "first_time_open", false);
        ActivityController<ShootActivity> controller = Robolectric.buildActivity(ShootActivity.class).setup();
        ShootActivity shoot = controller.get();
        View walkthrough = shoot.findViewById(R.id.image_view_walkthrough);
        assertEquals(View.VISIBLE, walkthrough.getVisibility());
        assertFalse(shoot.getSupportActionBar().isShowing());
        walkthrough.performClick();
        assertEquals(View.GONE, walkthrough.getVisibility());
        assertTrue(shoot.getSupportActionBar().isShowing());

        shoot.findViewById(R.id.layout_shoot_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(shoot).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera result is expected back under request code 2.
        assertEquals(2, capture.requestCode);
        // the camera app writes its photo where EXTRA_OUTPUT points
        MediaProviderFake.files.put(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), photo.getPath());
        // the system ended the screen while the camera was in front, and a new one gets the photo
        shoot = controller.recreate().get();
        // The result goes to the recreated activity, so ShootActivity has to keep the output URI
        // across recreation to find the photo. The fake then resolves that URI to the temp file's
        // path.
        shadowOf(shoot).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());

        Intent result = waitForStart(ShootResultActivity.class);
        assertEquals(photo.getPath(), result.getStringExtra(ShootActivity.PARAM_OUTPUT_PATH_CAMERA));
        assertTrue(shoot.isFinishing());
        // A later shoot screen no longer shows the walkthrough, so dismissing it once is
        // remembered.
        assertEquals(View.GONE, shootScreen().findViewById(R.id.image_view_walkthrough).getVisibility());
    }

    @Test
    public void aPickedGalleryImageGoesToTheResultScreen() {
        ShootActivity shoot = shootScreen();
        shoot.findViewById(R.id.layout_shoot_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(shoot).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery result arrives under request code 6, with the picked URI as its data.
        assertEquals(6, pick.requestCode);
        shadowOf(shoot).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(PICKED));
        // Unlike the camera path, the gallery path passes on the URI string itself, not a file
        // path.
        assertEquals(PICKED.toString(), waitForStart(ShootResultActivity.class).getStringExtra(ShootActivity.PARAM_OUTPUT_PATH_GALLERY));

        // an image that the media store has no row for still opens the upload screen
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), ShootResultActivity.class).putExtra(
                ShootActivity.PARAM_OUTPUT_PATH_GALLERY, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 78).toString());
        // The fake returns an empty cursor for id 78, and the upload screen still stays open.
        assertFalse(Robolectric.buildActivity(ShootResultActivity.class, unknown).setup().get().isFinishing());
    }

    @Test
    public void uploadValidatesThenSendsTheImageAndTracksIt() throws Exception {
        String customer = logInNewCustomer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShootResultActivity.class)
                .putExtra(ShootActivity.PARAM_OUTPUT_PATH_GALLERY, PICKED.toString());
        ShootResultActivity upload = Robolectric.buildActivity(ShootResultActivity.class, intent).setup().get();
        // The recorder captures bus posts, and it must stay empty while validation fails.
        BusRecorder bus = recordBus();
        View next = upload.findViewById(R.id.bottomNextActionContainer);

        next.performClick();
        assertEquals("Nama tidak boleh kosong", latestToast());
        ((EditText) upload.findViewById(R.id.txtNamaProduk)).setText("Sepeda Lipat");
        next.performClick();
        assertEquals("Deskripsi tidak boleh kosong", latestToast());
        ((EditText) upload.findViewById(R.id.txtDetailProduk)).setText("Warna hitam");
        ((EditText) upload.findViewById(R.id.txtJumlahProduk)).setText("dua");
        next.performClick();
        // A quantity that is not a number is refused, just like an empty field.
        assertEquals("Jumlah barang tidak valid", latestToast());
        assertTrue(bus.posted.isEmpty());

        ((EditText) upload.findViewById(R.id.txtJumlahProduk)).setText("1");
        // Clearing the log makes the first Tracker entry read below belong to this upload.
        ShadowLog.clear();
        next.performClick();
        waitFor("the thank-you dialog", () -> ShadowDialog.getLatestDialog() instanceof ThankYouDialog);
        List<Map<String, Object>> shoots = server.store().shootsOf(customer);
        assertEquals(1, shoots.size());
        assertEquals("pending", shoots.get(0).get("status"));
        assertEquals("Sepeda Lipat", shoots.get(0).get("name"));
        // The bytes stored under the shoot's image name must equal the temp JPEG, so the file
        // reached the server unchanged.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.store().shootImage((String) shoots.get(0).get("images")));
        String hit = ShadowLog.getLogsForTag("Tracker").get(0).msg;
        // The hit carries the Upload event action and the product name as its event label.
        assertTrue(hit, hit.contains("ea=Upload") && hit.contains("el=Sepeda Lipat"));

        ShadowDialog.getLatestDialog().findViewById(R.id.button_action_dialog).performClick();
        // Dismissing the thank-you dialog starts the shoot screen as a new task with the back
        // stack cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, waitForStart(ShootActivity.class).getFlags());
    }

    @Test
    public void shootHistoryListsShootsAndRecordsTheChosenInstallment() throws Exception {
        String customer = logInNewCustomer();
        Map<String, String> form = new HashMap<>();
        form.put("customer_id", customer);
        form.put("name", "Sepeda");
        server.store().createShoot(form, "a.jpg", Files.readAllBytes(photo.toPath()));
        form.put("name", "Laptop");
        String waiting = (String) server.store().createShoot(form, "b.jpg", Files.readAllBytes(photo.toPath())).get("id");
        server.store().offerInstallments(waiting, "500000", "Disetujui", "6", "800000", "12", "450000");

        MyProfileShootHistoryActivity history = Robolectric.buildActivity(MyProfileShootHistoryActivity.class).setup().get();
        ListView list = history.findViewById(R.id.list_view_shoot_history);
        waitFor("the shoots", () -> list.getAdapter().getCount() == 2);
        // The second-created shoot is at position 0. While its offers await a choice, it reads
        // WAITING USER on an orange background.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Laptop", text(row, R.id.text_view_order_history_item_name));
        assertEquals("WAITING USER", text(row, R.id.text_view_item_status));
        assertEquals(R.drawable.status_background_orange, shadowOf(row.findViewById(R.id.text_view_item_status).getBackground()).getCreatedFromResId());

        list.performItemClick(null, 1, 0);
        ActivityController<MyProfileShootHistoryDetailActivity> pending = Robolectric.buildActivity(
                MyProfileShootHistoryDetailActivity.class, waitForStart(MyProfileShootHistoryDetailActivity.class)).setup();
        // The shoot without offers offers only a back-to-home action at the bottom.
        assertEquals("Kembali ke Home", text(pending.get(), R.id.bottomNextActionContainerTextView));
        pending.pause();

        list.performItemClick(null, 0, 0);
        MyProfileShootHistoryDetailActivity detail = Robolectric.buildActivity(MyProfileShootHistoryDetailActivity.class,
                waitForStart(MyProfileShootHistoryDetailActivity.class)).setup().get();
        RadioGroup options = detail.findViewById(R.id.radio_group_installment_choice);
        // The two radio options come from the two offers set up for this shoot, and they load
        // after the screen opens.
        waitFor("the installment options", () -> options.getChildCount() == 2);
        View agree = detail.findViewById(R.id.bottomNextActionContainer);
        // Pressing the action with no option checked gives the choose-an-option toast and records
        // nothing.
        agree.performClick();
        assertEquals("Silakan pilih opsi cicilan", latestToast());

        options.check(101);
        agree.performClick();
        // The choice is stored on the server as the month count and shown as months plus the
        // formatted amount. The status then reads APPROVED.
        waitFor("the chosen installment", () -> "12".equals(server.store().shoot(waiting).get("installment"))
                && text(detail, R.id.text_view_shoot_detail_installment).equals("12 bulan - " + CurrencyUtil.format("450000")));
        assertEquals("APPROVED", text(detail, R.id.text_view_item_status));
    }
}
