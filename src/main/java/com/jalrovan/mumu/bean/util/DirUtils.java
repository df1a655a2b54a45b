/*
 * Turns each DirType into an absolute directory path, caches it per type, and normally creates the
 * directory on first lookup. App subfolders are built from their parent types through recursive
 * lookups, so resolving one type may first resolve and create its ancestors. It also measures
 * folder sizes to give a cache-status message and empties folder trees. clearAllCaches wipes the
 * app's media, log and cache folders, clears KeyValueCache and resets the path cache so later
 * lookups recompute.
 */
package com.jalrovan.mumu.bean.util;

import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.cache.KeyValueCache;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.app.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class DirUtils {
    /**
     * Root of primary external storage, ending in a separator so child names can be appended
     * directly.
     */
    private static String sdRootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;

    // 获取缓存状态描述
    public static String getCacheStatus() {
        return describeCacheSize(getTotalCacheSize());
    }

    /**
     * Anything under 1 MiB reports the default good status. Below 1 GiB the size in MiB decides:
     * 30 MiB gives the small-cache message and 200 MiB the large one. At 1 GiB or more the result
     * is always the large one.
     */
    public static String describeCacheSize(long size) {
        final String dftStatus = "缓存状态良好";
        if (size < 1024)
            return dftStatus;
        else if (size < 1024 * 1024)
            return dftStatus;
        else if (size < 1024 * 1024 * 1024)
            return (size / 1.048576E06) < 50 ? "有少量缓存，可以清理" : "有大量缓存，建议清除";
        else
            return "有大量缓存，建议清除";
    }

    // 返回指定目录的大小，例如应用目录多大，声音文件目录多大，单位字节
    public static long getDirSize(File file) {
        // Adds up the byte lengths of all files below the directory, recursing into subfolders and
        // also adding each subfolder's own length() entry. A null, missing or non-directory
        // argument gives 0.
        long size = 0;

        if (file != null && file.isDirectory()) {
            File dirFiles[];
            dirFiles = file.listFiles();
            if (dirFiles != null) {
                int i;
                for (i = 0; i < dirFiles.length; ++i) {
                    if (dirFiles[i].isFile()) {
                        size += dirFiles[i].length();
                    } else if (dirFiles[i].isDirectory()) {
                        size += dirFiles[i].length();
                        size += getDirSize(dirFiles[i]);
                    }
                }
            }
        }

        return size;
    }

    // 各目录类型对应路径的缓存
    private static String[] dirPathCache = new String[DirType.DT_MAX.ordinal() + 1];

    // 根据目录type来返回目录路径
    public static String getDirPath(DirType type) {
        // Always asks for creation, which is why resolving a nested type also creates its parent
        // folders.
        return getOrCreateDirPath(type, true);
    }

    public static String getOrCreateDirPath(DirType type, boolean bCreate) {
        String path = dirPathCache[type.ordinal()];

        // A cache hit returns at once without calling createDir, even when bCreate is true, so a
        // folder deleted after its first lookup is not recreated here.
        if (!TextUtils.isEmpty(path)) {
            LogUtils.logInfo("DirUtils", "autoCreate: " + bCreate + "; dirPath: " + path);
            return path;
        }

        path = "";
        switch (type) {
            case DT_SD: {
                path = sdRootDir;
            }
            break;

            case DT_SD_EXT: {
                try {
                    // Takes the second dev_mount line, splits it on tabs and uses the third field
                    // as the mount point; for example, "dev_mount\tsd\t/mnt/ext\tauto" yields
                    // "/mnt/ext/". Fewer lines or fields give an empty path.
                    ArrayList<String> data = readMountEntries();
                    if (data != null && data.size() > 1) {
                        Object item = data.get(1);
                        String[] result = ((String) item).split("\t");

                        if (result.length > 2) {
                            item = result[2];

                            path = (String) item + File.separator;
                        } else {
                            path = "";
                        }
                    } else {
                        path = "";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // An I/O failure returns an empty path and leaves the cache entry unset.
                    return "";
                }
            }
            break;

            case DT_SD_DOWNLOAD: {
                path = sdRootDir + "Download";
            }
            break;

            case DT_APP: {
                // DT_APP resolves to the app's private data directory from ApplicationInfo.
                ApplicationInfo info = App.appContext.getApplicationInfo();
                String source = info.sourceDir;
                String userdata = info.dataDir;

                path = userdata;
            }
            break;

            case DT_SD_EXT_APP: {
                // Falls back to primary storage when no external mount point was found.
                String rootDir = getDirPath(DirType.DT_SD_EXT);
                if (TextUtils.isEmpty(rootDir)) {
                    rootDir = getDirPath(DirType.DT_SD);
                }
                path = rootDir + "MuMu";
            }
            break;

            case DT_SD_EXT_APP_Voice: {
                String parentStr = getDirPath(DirType.DT_SD_EXT_APP);

                path = parentStr + "Voice";
            }
            break;
            case DT_SD_EXT_APP_Img: {
                String parentStr = getDirPath(DirType.DT_SD_EXT_APP);
                path = parentStr + "Img";
            }
            break;
            case DT_SD_EXT_APP_Video: {
                String parentStr = getDirPath(DirType.DT_SD_EXT_APP);
                path = parentStr + "Video";
            }
            break;
            case DT_SD_EXT_APP_LOG: {
                String parentStr = getDirPath(DirType.DT_SD_EXT_APP);
                path = parentStr + "Log";
            }
            break;

            case DT_SD_EXT_APP_Cache: {
                String parentStr = getDirPath(DirType.DT_SD_EXT_APP);
                path = parentStr + "Cache";
            }
            break;

            case DT_SD_EXT_Cache_APK: {
                String parentStr = getDirPath(DirType.DT_SD_EXT_APP_Cache);
                path = parentStr + "APK";
            }
            break;

            case DT_SD_EXT_Cache_Voice: {
                String parentStr = getDirPath(DirType.DT_SD_EXT_APP_Cache);
                path = parentStr + "Voice";
            }
            break;

            default: {
                // Reached only for DT_MAX; the empty path is returned without being cached or
                // created.
                LogUtils.logInfo("DirUtils", "dirtype error: " + type.getDescription());
                return path;
            }
        }
        // A trailing separator keeps cached paths uniform, so child types and callers can append
        // names directly; an empty path stays empty.
        if (!TextUtils.isEmpty(path) && !path.endsWith(File.separator)) {
            path += File.separator;
        }

        // An empty value stored here means the next lookup for this type computes the path again.
        dirPathCache[type.ordinal()] = path;

        boolean result = false;
        if (bCreate) {
            result = createDir(path);
        }

        LogUtils.logInfo("DirUtils", type.toString() + "; autoCreate: " + bCreate + "; mkDir: " + result + "; dirPath: " + path);

        return path;
    }

    /**
     * Empties the folder via clearDir, and only when bFile is true deletes the folder itself.
     */
    public static void deleteDir(String strPath, boolean bFile) {
        String filePath = strPath.toString();
        clearDir(filePath, bFile);
        if (bFile) {
            File file = new File(filePath);
            file.delete();
        }
    }

    // 递归创建目录
    public static boolean createDir(String path) {
        // Returns true when the path already exists, even as a file; otherwise it returns the
        // result of mkdirs, which also creates missing parents.
        File fileTmp = new File(path);

        boolean result = true;
        if (!fileTmp.exists()) {
            result = fileTmp.mkdirs();
        }
        return result;
    }

    public static long getTotalCacheSize() {
        // Adds the on-disk size of the app folder to the value from KeyValueCache.getSeq();
        // resolving the path also creates the folder.
        return getDirSize(new File(DirUtils.getDirPath(DirType.DT_SD_EXT_APP))) + KeyValueCache.getSeq();
    }

    // 文件不存在时创建，创建失败返回null
    public static File createFileIfAbsent(String path) {

        // Null is returned only when createNewFile throws; an existing file, or a false return
        // from createNewFile, still gives back the File.
        File fileTmp = new File(path);

        if (!fileTmp.exists()) {
            try {
                fileTmp.createNewFile();
            } catch (Exception e) {
                fileTmp = null;
            }
        }
        return fileTmp;
    }

    // 递归清空目录中的内容，bFile为true时同时删除子目录本身
    public static void clearDir(String strPath, boolean bFile) {
        // Files are deleted directly. Each subfolder is cleared recursively and then passed to
        // deleteDir, so with bFile false only files vanish and the folder tree stays, while with
        // true the subfolders go too. The top folder itself is never removed here.
        File file = new File(strPath);
        if (file.exists() && file.isDirectory()) {
            String tempList[] = file.list();
            File tempFile = null;
            if (tempList != null) {
                for (int i = 0; i < tempList.length; i++) {
                    // Adds a separator only when strPath lacks one, since cached paths already end
                    // in it.
                    if (strPath.endsWith(File.separator)) {
                        tempFile = new File(strPath + tempList[i]);
                    } else {
                        tempFile = new File(strPath + File.separator + tempList[i]);
                    }

                    if (tempFile.isFile()) {
                        tempFile.delete();
                    }
                    if (tempFile.isDirectory()) {
                        clearDir(strPath + "/" + tempList[i], bFile);
                        deleteDir(strPath + "/" + tempList[i], bFile);
                    }
                }
            }
        }
    }

    public static void clearAllCaches() {
        // Only the files inside these five folders are removed; their subfolders remain because
        // bFile is false.
        DirUtils.clearDir(DirUtils.getDirPath(DirType.DT_SD_EXT_APP_Cache), false);
        DirUtils.clearDir(DirUtils.getDirPath(DirType.DT_SD_EXT_APP_LOG), false);
        DirUtils.clearDir(DirUtils.getDirPath(DirType.DT_SD_EXT_APP_Voice), false);
        DirUtils.clearDir(DirUtils.getDirPath(DirType.DT_SD_EXT_APP_Video), false);
        DirUtils.clearDir(DirUtils.getDirPath(DirType.DT_SD_EXT_APP_Img), false);

        KeyValueCache.clearAll();

        // 清空所有目录记录缓存
        for (int i = 0; i < dirPathCache.length; ++i) {
            dirPathCache[i] = "";
        }
    }

    // 读取vold.fstab，返回以dev_mount开头的行
    private static ArrayList<String> readMountEntries() throws IOException {
        // Reads etc/vold.fstab under the system root. A missing or unreadable file is swallowed
        // and gives an empty list; only a failure while closing escapes as IOException.
        File flashinfo = new File(Environment.getRootDirectory().getAbsoluteFile() + File.separator + "etc" + File.separator + "vold.fstab");

        BufferedReader bufreader = null;
        String readline = null;
        String tempstr = null;
        ArrayList<String> content = new ArrayList<String>();
        try {
            bufreader = new BufferedReader(new FileReader(flashinfo));
            while ((readline = bufreader.readLine()) != null) {
                tempstr = readline;
                // Keeps dev_mount lines in file order, which the index 1 lookup for DT_SD_EXT
                // depends on.
                if (tempstr.startsWith("dev_mount")) {
                    content.add(tempstr);
                }
            }
        } catch (Exception e) {

        } finally {
            if (bufreader != null)
                bufreader.close();
        }

        content.trimToSize();

        return content;
    }
}
