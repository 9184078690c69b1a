/*
 * Unlike the SDK, which reports board events to a registered TEduBoardCallback, this class has no
 * way to register a callback, so no method of that interface is ever called from it. The state it
 * keeps can only be read back through its getters.
 */
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent's interactive whiteboard SDK. Nothing is drawn or synced: the render view is a plain
 * white view, and the controller keeps the draw flag, the tool, the added image elements (undo takes back the
 * last one, clear removes them all) and the H5 background set on it. TICManager.joinClassroom makes it.
 */
public class TEduBoardController {

    private final View mRenderView;
    private boolean mDrawEnable = true;
    private int mToolType;
    private final List<String> mElements = new ArrayList<>();
    private String mBackgroundH5;

    public TEduBoardController(Context context, TEduBoardInitParam initParam) {
        mRenderView = new View(context);
        mRenderView.setBackgroundColor(Color.WHITE);
        mToolType = initParam.toolType;
    }

    public View getBoardRenderView() {
        return mRenderView;
    }

    public void setDrawEnable(boolean enable) {
        mDrawEnable = enable;
    }

    public boolean isDrawEnable() {
        return mDrawEnable;
    }

    /** 0 mouse, 1 pen, 2 eraser. */
    public void setToolType(int type) {
        mToolType = type;
    }

    public int getToolType() {
        return mToolType;
    }

    // Drawing: there is no board renderer here; only the elements added by url are kept.

    public void undo() {
        if (!mElements.isEmpty()) {
            mElements.remove(mElements.size() - 1);
        }
    }

    public void clear(boolean clearBackground) {
        mElements.clear();
        if (clearBackground) {
            mBackgroundH5 = null;
        }
    }

    public void setBackgroundH5(String url) {
        mBackgroundH5 = url;
    }

    public String getBackgroundH5() {
        return mBackgroundH5;
    }

    public void addImageElement(String url) {
        mElements.add(url);
    }

    public List<String> getElements() {
        return mElements;
    }

    /** Not kept: nothing is drawn. */
    public static class TEduBoardColor {
        public TEduBoardColor(int r, int g, int b, int a) {
        }
    }

    public static class TEduBoardInitParam {
        public TEduBoardColor brushColor;
        public float smoothLevel;
        public int toolType;
    }

    public static class TEduBoardTranscodeFileResult {
    }

    public interface TEduBoardCallback {

        void onTEBInit();

        void onTEBHistroyDataSyncCompleted();

        void onTEBSetBackgroundImage(String url);

        void onTEBAddImagesFile(String fileId);

        void onTEBH5PPTStatusChanged(int statusCode, String fid, String describeMsg);

        void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration);

        void onTEBAddTranscodeFile(String fileId);

        void onTEBDeleteFile(String fileId);

        void onTEBSwitchFile(String fileId);

        void onTEBUndoStatusChanged(boolean canUndo);

        void onTEBSnapshot(String path, int code, String msg);

        void onTEBAddBoard(List<String> boardIds, String fileId);

        void onTEBGotoBoard(String boardId, String fileId);

        void onTEBDeleteBoard(List<String> boardIds, String fileId);

        void onTEBAddImageElement(String url);

        void onTEBAddElement(String elementId, String url);

        void onTEBFileUploadStatus(String path, int status, int code, String msg);

        void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent);

        void onTEBRedoStatusChanged(boolean canRedo);

        void onTEBError(int code, String msg);

        void onTEBWarning(int code, String msg);

        void onTEBRectSelected();

        void onTEBH5FileStatusChanged(String fileId, int status);

        void onTEBBackgroundH5StatusChanged(String boardId, String url, int status);

        void onTEBSyncData(String data);

        void onTEBRefresh();

        void onTEBGotoStep(int currentStep, int totalStep);

        void onTEBFileTranscodeProgress(String path, String errorCode, String errorMsg,
                                        TEduBoardTranscodeFileResult result);
    }
}
