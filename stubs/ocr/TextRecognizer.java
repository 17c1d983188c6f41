// Stand-in for an on-device text recognizer: hands the picture to Debian's tesseract.
package ocr;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TextRecognizer {
    private static final Map<String, String> TESSERACT_LANGS = Map.of("ko", "kor", "en", "eng", "ja", "jpn",
            "zh-CN", "chi_sim", "zh-TW", "chi_tra", "de", "deu", "fr", "fra", "ru", "rus");
    private static List<String> installed;

    /** Text tesseract reads in the picture, in the app's language code (eng when that language is not installed). */
    public String process(Bitmap bitmap, String language) throws IOException, InterruptedException {
        File png = File.createTempFile("ocr", ".png");
        try {
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            String lang = TESSERACT_LANGS.getOrDefault(language, "eng");
            return run("tesseract", png.getPath(), "stdout", "-l", installedLangs().contains(lang) ? lang : "eng");
        } finally {
            png.delete();
        }
    }

    private static synchronized List<String> installedLangs() throws IOException, InterruptedException {
        if (installed == null) {
            installed = Arrays.asList(run("tesseract", "--list-langs").split("\\s+"));
        }
        return installed;
    }

    private static String run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int code = process.waitFor();
        if (code != 0) {
            throw new IOException(String.join(" ", command) + " exited with " + code);
        }
        return out;
    }
}
