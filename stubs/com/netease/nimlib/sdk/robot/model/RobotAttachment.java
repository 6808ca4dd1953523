/*
 * Stand-in for the NetEase IM SDK's RobotAttachment: the payload of a robot message, sent either
 * to the robot or by it.
 */
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class RobotAttachment implements MsgAttachment {

    private final boolean robotSend;

    public RobotAttachment(boolean robotSend) {
        this.robotSend = robotSend;
    }

    /**
     * True when the robot sent the message.
     */
    public boolean isRobotSend() {
        return robotSend;
    }
}
