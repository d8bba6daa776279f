/*
 * Mutable holder for the local stream's stats, filled in through setters and read back through the
 * matching getters. Nothing is computed or checked here: each setter stores its argument as given,
 * and a field never set reads as 0 (0.0 for the two CPU fields). The uid goes to AgoraStreamStats,
 * which keeps the common fields.
 */
package com.lorrorex.courser.threescreen.rtc;

/**
 * Stats of the local user's stream (kept under uid 0): bitrates, last-mile delay, CPU and
 * packet loss on top of the common fields.
 */
public class AgoraLocalStats extends AgoraStreamStats {

    private int lastMileDelay;
    private int txVideoKbps;
    private int rxVideoKbps;
    private int txAudioKbps;
    private int rxAudioKbps;
    /**
     * The two CPU figures are the only double fields; every other stat in this class is an int.
     */
    private double cpuAppUsage;
    private double cpuUsage;
    private int txPacketLossRate;
    private int rxPacketLossRate;

    /**
     * The uid is handed straight to AgoraStreamStats; this class stores no uid of its own.
     */
    public AgoraLocalStats(int uid) {
        super(uid);
    }

    public int getLastMileDelay() {
        return lastMileDelay;
    }

    public void setLastMileDelay(int lastMileDelay) {
        this.lastMileDelay = lastMileDelay;
    }

    public int getTxVideoKbps() {
        return txVideoKbps;
    }

    public void setTxVideoKbps(int txVideoKbps) {
        this.txVideoKbps = txVideoKbps;
    }

    public int getRxVideoKbps() {
        return rxVideoKbps;
    }

    public void setRxVideoKbps(int rxVideoKbps) {
        this.rxVideoKbps = rxVideoKbps;
    }

    public int getTxAudioKbps() {
        return txAudioKbps;
    }

    public void setTxAudioKbps(int txAudioKbps) {
        this.txAudioKbps = txAudioKbps;
    }

    public int getRxAudioKbps() {
        return rxAudioKbps;
    }

    public void setRxAudioKbps(int rxAudioKbps) {
        this.rxAudioKbps = rxAudioKbps;
    }

    public double getCpuAppUsage() {
        return cpuAppUsage;
    }

    public void setCpuAppUsage(double cpuAppUsage) {
        this.cpuAppUsage = cpuAppUsage;
    }

    public double getCpuUsage() {
        return cpuUsage;
    }

    public void setCpuUsage(double cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public int getTxPacketLossRate() {
        return txPacketLossRate;
    }

    public void setTxPacketLossRate(int txPacketLossRate) {
        this.txPacketLossRate = txPacketLossRate;
    }

    public int getRxPacketLossRate() {
        return rxPacketLossRate;
    }

    /**
     * Like every setter here, there is no range check: a negative or out-of-range rate is kept as
     * given.
     */
    public void setRxPacketLossRate(int rxPacketLossRate) {
        this.rxPacketLossRate = rxPacketLossRate;
    }
}
