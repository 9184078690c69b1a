package com.tencent.tic.core;

import com.tencent.teduboard.TEduBoardController;

/**
 * Stand-in for the classroom options of Tencent's interactive classroom (TIC), see TICManager.
 */
public class TICClassroomOption {
    public int classId;
    public TEduBoardController.TEduBoardCallback boardCallback;
    public TEduBoardController.TEduBoardInitParam boardInitPara;
}
