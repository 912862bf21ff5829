package ru.renrador.calmetia.models;

import java.io.Serializable;

public interface Stream extends Serializable {
    boolean getAvailable();
    boolean getEnabled();
    String  getLive_video_url();
    /**
     * Validity is kept as an unparsed string, as in Image.getUrl_valid_until.
     */
    String  getLive_video_valid_until();
}
