package com.lorrorex.courser.common.view.voiceview;

public class VoiceContainView {
    private VoiceItemClickListener onViewClickListener;

    public void setOnViewClickListener(VoiceItemClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    // TODO-GEN method setVoiceData static=False args=['com.lorrorex.courser.community.view.AnswerActivity', 'java.util.List<com.lorrorex.courser.bean.community.VoiceBean>'] ret=None

    public interface VoiceItemClickListener {
    }
}
