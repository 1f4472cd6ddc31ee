package com.elrirel.player;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.nio.ByteBuffer;

/**
 * The Robolectric host's media codecs: the host has no hardware decoder, so an MP3 decoder that hands its input
 * on as output is registered, as a device registers its own decoders (the stand-in's HLS segments are MP3).
 */
public final class HostCodecs {

    private static final String MP3_DECODER = "host.mp3.decoder";

    private HostCodecs() {
    }

    public static void install() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG);
        MediaCodecInfo.CodecCapabilities capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format).build();
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(MP3_DECODER)
                .setCapabilities(capabilities).build());
        ShadowMediaCodec.addDecoder(MP3_DECODER, new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024,
                (ByteBuffer in, ByteBuffer out) -> {
                    int n = Math.min(in.remaining(), out.remaining());
                    byte[] bytes = new byte[n];
                    in.get(bytes);
                    out.put(bytes);
                }));
    }
}
