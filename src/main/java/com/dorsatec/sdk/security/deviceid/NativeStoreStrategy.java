/*
 * Stores IDs in hidden files and encodes them. Encoding XORs the UTF-8 bytes with a repeating
 * 4-byte key, writes them as lowercase hex, then appends the first 6 hex chars of the MD5 of that
 * hex as a check. Decoding reverses these steps and rejects any value whose check does not match.
 * Layout 3_3 writes one file per folder. Layout 3_4 adds a "v34" prefix, cuts the text across 5
 * files, and splitArray joins and validates it again. Read and write errors become "" or are only
 * printed.
 */
package com.dorsatec.sdk.security.deviceid;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * 存储文件的位置与编码。
 * 3_3: 每个目录一个属性文件，值经XOR编码后转十六进制，末尾6位为校验；
 * 3_4: 外部存储中的5个属性文件，各存编码后JSON的一段，开头为版本标记。
 */
class NativeStoreStrategy {

    private static final String FILE_3_3 = ".egis_did";
    private static final String FILE_3_4 = ".egis_dst";
    private static final String OLD_UUID_FILE = ".egis_uuid";
    private static final String VERSION_3_4 = "v34";
    private static final int PART_NUM_3_4 = 5;
    private static final int CHECK_LENGTH = 6;
    /**
     * XOR with the same key both encodes and decodes, because applying it twice restores the
     * input.
     */
    private static final byte[] XOR_KEY = {0x5a, 0x13, 0x6e, 0x27};

    private static ArrayList<File> fileList3_3(String firstFolder, String secondFolder) {
        ArrayList<File> files = new ArrayList<File>();
        files.add(new File(firstFolder, FILE_3_3));
        // The second folder is optional, so index 0 is always the first folder's file.
        if (secondFolder != null && !"".equals(secondFolder)) {
            files.add(new File(secondFolder, FILE_3_3));
        }
        return files;
    }

    private static ArrayList<File> fileList3_4(String folder) {
        ArrayList<File> files = new ArrayList<File>();
        for (int i = 0; i < PART_NUM_3_4; i++) {
            // Names run from ".egis_dst0" to ".egis_dst4"; the index matches the position of each
            // piece.
            files.add(new File(folder, FILE_3_4 + i));
        }
        return files;
    }

    private static String readFile(File file) {
        if (!file.exists()) {
            return "";
        }
        try {
            FileInputStream in = new FileInputStream(file);
            // The buffer is sized to the file, and only the bytes the single read returns are
            // decoded.
            byte[] buffer = new byte[(int) file.length()];
            int length = in.read(buffer);
            in.close();
            // An empty file also gives "", so an empty file and a missing file look the same to
            // callers.
            return length > 0 ? new String(buffer, 0, length, "UTF-8") : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static void writeFile(File file, String content) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            // The finally block closes the stream even when the write fails; the error is then
            // only printed.
            try {
                out.write(content.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static void deleteFileList3_3(String firstFolder, String secondFolder) {
        for (File file : fileList3_3(firstFolder, secondFolder)) {
            // Delete results are ignored, so a file that cannot be removed stays without notice.
            file.delete();
        }
    }

    static ArrayList<String> getFileListValues3_3(String firstFolder, String secondFolder) {
        ArrayList<String> values = new ArrayList<String>();
        for (File file : fileList3_3(firstFolder, secondFolder)) {
            // Adds one entry per file in order, "" when missing, so list positions match the
            // indices saveFile3_3 accepts.
            values.add(readFile(file));
        }
        return values;
    }

    static void saveFile3_3(String firstFolder, String secondFolder, String content, int index) {
        ArrayList<File> files = fileList3_3(firstFolder, secondFolder);
        // An out-of-range index writes nothing; without a second folder, index 1 is dropped
        // silently.
        if (index < files.size()) {
            writeFile(files.get(index), content);
        }
    }

    static void deleteFileList3_4(String folder) {
        for (File file : fileList3_4(folder)) {
            file.delete();
        }
    }

    static ArrayList<String> getFileListValues3_4(String folder) {
        ArrayList<String> values = new ArrayList<String>();
        for (File file : fileList3_4(folder)) {
            values.add(readFile(file));
        }
        return values;
    }

    static void saveFile3_4(String folder, String content, int index) {
        ArrayList<File> files = fileList3_4(folder);
        if (index < files.size()) {
            writeFile(files.get(index), content);
        }
    }

    /**
     * Plain uuid file of the earlier version, "" when absent.
     */
    static String getOldUUID(String folder) {
        // Trim removes a trailing newline or spaces around the stored id.
        return readFile(new File(folder, OLD_UUID_FILE)).trim();
    }

    /**
     * "" for an empty value, else the XOR-ed bytes in hex followed by the check.
     */
    static String getEncryptedString3_3(String value) {
        if (value == null || "".equals(value)) {
            return "";
        }
        try {
            // Each input byte becomes two hex chars: "ab" gives 4 chars, then 6 check chars, 10 in
            // total.
            String hex = toHex(xor(value.getBytes("UTF-8")));
            // The check covers the hex text, not the original value, which is how decode verifies
            // it.
            return hex + check(hex);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Adds exactly one entry to decodedValues: the decoded value, or "" when the check fails.
     */
    static boolean isLegalValue3_3(String value, ArrayList<String> decodedValues) {
        String decoded = decode(value);
        // Always adds one entry, even on failure, so the decoded list stays aligned with the file
        // list.
        decodedValues.add(decoded == null ? "" : decoded);
        return decoded != null;
    }

    static String encodeJSONVersion3_4(String json) {
        // Empty JSON gives just "v34", which later decodes to "" because no check follows.
        return VERSION_3_4 + getEncryptedString3_3(json);
    }

    /**
     * "" unless the text carries the version mark and a valid check.
     */
    static String decodeJSONVersion3_4(String text) {
        if (text == null || !text.startsWith(VERSION_3_4)) {
            return "";
        }
        String decoded = decode(text.substring(VERSION_3_4.length()));
        return decoded == null ? "" : decoded;
    }

    /**
     * Cuts the text into partNum pieces of about equal length.
     */
    static String[] splitString(String text, int partNum) {
        String[] parts = new String[partNum];
        // Ceiling division: 12 chars into 5 parts gives size 3 and pieces of 3, 3, 3, 3 and 0
        // chars.
        int size = (text.length() + partNum - 1) / partNum;
        for (int i = 0; i < partNum; i++) {
            // Capping start at the length avoids an out-of-range substring: 2 chars in 5 parts
            // gives "a", "b", "", "", "".
            int start = Math.min(i * size, text.length());
            parts[i] = text.substring(start, Math.min(start + size, text.length()));
        }
        return parts;
    }

    /**
     * Joins the stored pieces; when they make a valid stored text, copies them into newValues and
     * returns the text, else returns "".
     */
    static String splitArray(String[] values, int partNum, String[] newValues) {
        // Too few stored pieces, or any null piece below, means there is no usable value.
        if (values.length < partNum) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < partNum; i++) {
            if (values[i] == null) {
                return "";
            }
            text.append(values[i]);
        }
        // The joined text must carry the "v34" mark and a matching check before its pieces are
        // copied out.
        if ("".equals(decodeJSONVersion3_4(text.toString()))) {
            return "";
        }
        // Cutting again makes even piece boundaries, however unevenly the stored files were split;
        // a shorter newValues gets only the first pieces.
        String[] parts = splitString(text.toString(), partNum);
        System.arraycopy(parts, 0, newValues, 0, Math.min(parts.length, newValues.length));
        return text.toString();
    }

    private static String decode(String value) {
        // Text of 6 chars or fewer cannot hold both the check and any data.
        if (value == null || value.length() <= CHECK_LENGTH) {
            return null;
        }
        String hex = value.substring(0, value.length() - CHECK_LENGTH);
        // The check is an exact string match, so uppercase hex fails; an odd hex length cannot
        // form whole bytes.
        if (!check(hex).equals(value.substring(hex.length())) || hex.length() % 2 != 0) {
            return null;
        }
        try {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                // Non-hex pairs throw NumberFormatException, which the catch turns into null.
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            return new String(xor(bytes), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] xor(byte[] bytes) {
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // i % 4 cycles through the key, so byte 5 uses the same key byte as byte 1.
            result[i] = (byte) (bytes[i] ^ XOR_KEY[i % XOR_KEY.length]);
        }
        return result;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking gives two lowercase digits per byte, and the check compares against this
            // lowercase form.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static String check(String hex) {
        try {
            // The first 6 hex chars cover the first 3 digest bytes; a digest failure gives "",
            // which never matches a 6-char suffix.
            return toHex(MessageDigest.getInstance("MD5").digest(hex.getBytes("UTF-8"))).substring(0, CHECK_LENGTH);
        } catch (Exception e) {
            return "";
        }
    }
}
