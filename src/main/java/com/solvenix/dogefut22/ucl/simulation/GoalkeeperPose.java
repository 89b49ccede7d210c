/*
 * Supplies the goalkeeper save poses that the shot animation uses. getGoalkeeperPoses builds a new
 * list on each call: seven hand-placed poses plus a mirrored copy of each. getSavePose filters
 * that list by save place number and picks one match at random. Each pose holds a hand point in a
 * 367 by 246 reference frame, a fraction for vertical placement, an image resource and a flip
 * flag, and the caller scales all of these to the real keeper view.
 */
package com.solvenix.dogefut22.ucl.simulation;

import android.util.Log;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GoalkeeperPose {
    /**
     * Reference frame for handX and handY. Callers divide the hand point by these to scale it to
     * the keeper view's real size, and mirroring subtracts handX from WIDTH.
     */
    public static final int WIDTH = 367;
    public static final int HEIGHT = 246;


    int handX;
    int handY;
    int saveNum;
    /**
     * Fraction from 0 to 1 of the goal container's spare height that the keeper is pushed down by.
     */
    float verticalBias;


    int goalResId;

    /**
     * Set only on mirrored poses; the view turns it into a 180 degree Y rotation.
     */
    boolean flip;

    /**
     * Counting the mirrored copies, place 3 has two poses and places 1, 2, 4 and 5 have three
     * each. Only numbers outside 1 to 5 reach the exception.
     */
    public static GoalkeeperPose getSavePose(int num, Random random) {
        List<GoalkeeperPose> sl = new ArrayList<>();
        for (GoalkeeperPose goalkeeperPose : getGoalkeeperPoses()) {
            Log.i("smok", "Pose num" + goalkeeperPose.saveNum);

            if (goalkeeperPose.saveNum == num) {
                sl.add(goalkeeperPose);
            }
        }
        if(sl.size() == 0){
            throw  new RuntimeException("No pose for num: " + num);
        }
        return CollectionUtils.randomListItem(sl, random);
    }

    public static List<GoalkeeperPose> getGoalkeeperPoses() {
        List<GoalkeeperPose> res = new ArrayList<>();

        {
            GoalkeeperPose pose1 = new GoalkeeperPose();
            pose1.handX = 302;
            pose1.handY = 80;
            pose1.saveNum = 4;
            pose1.verticalBias = 0.3f;
            pose1.goalResId = R.drawable.ball;
            res.add(pose1);
        }
        {
            GoalkeeperPose pose1 = new GoalkeeperPose();
            pose1.handX = 284;
            pose1.handY = 74;
            pose1.saveNum = 4;
            pose1.verticalBias = 0.5f;
            pose1.goalResId = R.drawable.ball;
            res.add(pose1);
        }
        {
            GoalkeeperPose pose1 = new GoalkeeperPose();
            pose1.handX = 316;
            pose1.handY = 217;
            pose1.saveNum = 5;
            pose1.verticalBias = 0.97f;
            pose1.goalResId = R.drawable.ball;
            res.add(pose1);
        }
        {
            GoalkeeperPose pose1 = new GoalkeeperPose();
            pose1.handX = 333;
            pose1.handY = 176;
            pose1.saveNum = 5;
            pose1.verticalBias = 0.97f;
            pose1.goalResId = R.drawable.ball;
            res.add(pose1);
        }
        {
            GoalkeeperPose pose1 = new GoalkeeperPose();
            pose1.handX = 186;
            pose1.handY = 13;
            pose1.saveNum = 3;
            pose1.verticalBias = 0.97f;
            pose1.goalResId = R.drawable.ball;
            res.add(pose1);
        }
        {
            GoalkeeperPose pose1 = new GoalkeeperPose();
            pose1.handX = 334;
            pose1.handY = 152;
            pose1.saveNum = 5;
            pose1.verticalBias = 0.97f;
            pose1.goalResId = R.drawable.ball;
            res.add(pose1);
        }

        {
            GoalkeeperPose pose1 = new GoalkeeperPose();
            pose1.handX = 305;
            pose1.handY = 109;
            pose1.saveNum = 4;
            pose1.verticalBias = 0.1f;
            pose1.goalResId = R.drawable.ball;
            res.add(pose1);
        }

        // Mirrored copies of every pose for the other side of the goal
        for (GoalkeeperPose goalkeeperPose : new ArrayList<>(res)) {
            GoalkeeperPose pose1 = new GoalkeeperPose();
            pose1.handX = GoalkeeperPose.WIDTH - goalkeeperPose.handX;
            pose1.handY = goalkeeperPose.handY;
            pose1.saveNum = flipNum(goalkeeperPose.saveNum);
            pose1.verticalBias = goalkeeperPose.verticalBias;
            pose1.goalResId = goalkeeperPose.goalResId;
            pose1.flip = true;
            res.add(pose1);
        }


        return res;
    }

    /**
     * Swaps the side of the goal: 4 and 1 swap, 5 and 2 swap, and 3 maps to itself. Any other
     * number gives 0.
     */
    private static int flipNum(int saveNum) {
        if (saveNum == 3) {
            return 3;
        } else if (saveNum == 4) {
            return 1;
        } else if (saveNum == 5) {
            return 2;
        } else if (saveNum == 1) {
            return 4;
        } else if (saveNum == 2) {
            return 5;
        }
        return 0;
    }

}
