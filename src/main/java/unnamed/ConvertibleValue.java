/*
 * Holds a value together with the Datatype that parses and renders it. Outside Android the
 * constructor rejects invalid values with AppException, then logs every character of the rendered
 * text that XML does not allow.
 */
package unnamed;

import java.util.logging.Logger;

import org.jupnp.model.ModelUtil;
import org.jupnp.model.types.Datatype;

public abstract class ConvertibleValue {
    public static final Logger logger = Logger.getLogger(ConvertibleValue.class.getName());

    public final Datatype converter;
    public final Object value;

    public ConvertibleValue(Datatype converter, Object value) {
        this.converter = converter;
        if (value instanceof String) {
            // String input is parsed first, so validity is checked on the converted value.
            value = converter.valueOf((String) value);
        }
        this.value = value;
        // On Android, neither the converter check nor the XML scan runs.
        if (ModelUtil.ANDROID_RUNTIME) {
            return;
        }
        if (!converter.isValid(value)) {
            throw new AppException("Invalid value for " + converter + ": " + value);
        }
        // 只记录 XML 不允许的字符，不抛出异常
        String xml = this.toString();
        // Stepping by charCount reads a surrogate pair as one code point in the 0x10000 range.
        for (int offset = 0, codePoint; offset < xml.length(); offset += Character.charCount(codePoint)) {
            codePoint = xml.codePointAt(offset);
            if (codePoint == '\t' || codePoint == '\n' || codePoint == '\r')
                continue;
            if (codePoint >= 0x20 && codePoint <= 0xD7FF)
                continue;
            if (codePoint >= 0xE000 && codePoint <= 0xFFFD)
                continue;
            if (codePoint >= 0x10000 && codePoint <= 0x10FFFF)
                continue;
            // Lone surrogates and controls such as 0x01 land here, one warning each.
            String message = StringFormatter.formatInvalidChar(codePoint, "Found invalid XML char code: ");
            logger.warning(message);
        }
    }

    @Override
    public final String toString() {
        return converter.getString(this.value);
    }
}
