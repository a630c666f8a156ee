/*
 * Packs files and directory trees into zip archives on disk, and extracts either one named entry
 * from an in-memory archive or every entry into a directory. zip starts the walk and
 * zipFileOrDirectory recurses through directories, building each entry name from the parent
 * directory names joined with "/"; directories get no entry of their own, only the files inside
 * them. unzip sends every output path through resolveEntryFile, which checks that the canonical
 * target stays under the output directory before any directory or file is created.
 */
package com.bradatec.pshlaowu.utils.dataUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil
{
    /**
     * When src is a directory its own name is left out of entry names: for src "/a/docs" holding
     * sub/x.txt, the children start with an empty prefix and the file is stored as "sub/x.txt". An
     * IOException raised while opening or walking is printed and not passed on.
     */
    public static void zip(String src, String dest) throws IOException {
        ZipOutputStream out = null;
        try
        {
            File fileDest = new File(dest);
            File fileSrc = new File(src);
            out = new ZipOutputStream(new FileOutputStream(fileDest));

            if (fileSrc.isFile())
            {
                zipFileOrDirectory(out, fileSrc, "");
            }
            else
            {
                File[] entries = fileSrc.listFiles();
                for (int i = 0; i < entries.length; i++)
                {
                    zipFileOrDirectory(out, entries[i], "");
                }
            }
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            // Closing the ZipOutputStream writes the end of the archive, so this runs even after a
            // failure to leave a readable zip.
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
    public static void zipByte(byte[] data, File zipPath) throws IOException {
        ByteArrayOutputStream ous=new ByteArrayOutputStream();
        ous.write(data);
        ZipOutputStream zipOut = new ZipOutputStream(ous);
        zipFileOrDirectory(zipOut,zipPath,"");
    }
    /**
     * Reads the archive in order and returns the bytes of the first non-directory entry whose name
     * matches getFileName exactly, or null if no entry matches.
     */
    public static byte[] unZipByteByFile(byte[] toZipSrc,String getFileName) throws IOException {
        ZipInputStream Zin = new ZipInputStream(new ByteArrayInputStream(toZipSrc));
        ZipEntry tmpZipEntry;
        byte[] cache = new byte[512];
        ByteArrayOutputStream oos = null;
        byte[] bret=null;
        while((tmpZipEntry= Zin.getNextEntry())!=null)
        {
            if(!tmpZipEntry.isDirectory())
            {
                if(tmpZipEntry.getName().equals(getFileName))
                {
                    int bytesIn_;
                    oos=new ByteArrayOutputStream();
                    // The read returns -1 at the end of the current entry, not the end of the
                    // archive, so only this entry's data is copied, 512 bytes at a time.
                    while ((bytesIn_ = Zin.read(cache)) != -1)
                    {
                        oos.write(cache, 0, bytesIn_);
                    }
                    bret=oos.toByteArray();
                    oos.close();
                    break;
                }
            }
        }
        Zin.close();
        return bret;
    }
    /**
     * curPath is the prefix for entries at this level and grows by one "dir/" per level of
     * recursion. Each call catches its own IOException, so a file that fails to read is printed
     * and the walk goes on with the next sibling.
     */
    private static void zipFileOrDirectory(ZipOutputStream out,
                                           File fileOrDirectory, String curPath) throws IOException {
        FileInputStream in = null;
        try
        {
            if (fileOrDirectory.isDirectory())
            {
                File[] entries = fileOrDirectory.listFiles();
                for (int i = 0; i < entries.length; i++)
                {
                    zipFileOrDirectory(out, entries[i], curPath + fileOrDirectory.getName() + "/");
                }
            }
            else
            {
                int bytes_read;
                byte[] buffer = new byte[4096];
                in = new FileInputStream(fileOrDirectory);
                ZipEntry entry = new ZipEntry(curPath + fileOrDirectory.getName());
                out.putNextEntry(entry);
                while ((bytes_read = in.read(buffer)) != -1)
                {
                    out.write(buffer, 0, bytes_read);
                }
                out.closeEntry();

            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Creates the output directory first and then writes each entry under it. An IOException from
     * one entry, including a rejected path from resolveEntryFile, is wrapped, rethrown, caught by
     * the outer handler and wrapped again, which stops the extraction.
     */
    public static void unzip(String zipFileName, String outputDirectory) throws IOException{
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipFileName);
            Enumeration<?> entries = zipFile.entries();//枚举zip文件
            new File(outputDirectory).mkdirs();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                String fileName = zipEntry.getName();
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    if (zipEntry.isDirectory()) {
                        String name = zipEntry.getName();
                        // Directory entry names end with a separator, so dropping the last
                        // character turns "img/" into "img" before the path is resolved.
                        name = name.substring(0, name.length() - 1);
                        resolveEntryFile(outputDirectory, name).mkdirs();

                    } else {
                        //父目录可能以“\”或“/”分隔，两种都创建
                        File f = resolveEntryFile(outputDirectory, zipEntry.getName());
                        int index = fileName.lastIndexOf("\\");
                        if (index != -1) {
                            resolveEntryFile(outputDirectory, fileName.substring(0, index)).mkdirs();
                        }
                        // For "dir/sub/f.txt" this creates "dir/sub" under the output directory,
                        // so the FileOutputStream below can open the file.
                        index = fileName.lastIndexOf("/");
                        if (index != -1) {
                            resolveEntryFile(outputDirectory, fileName.substring(0, index)).mkdirs();
                        }
                        in = zipFile.getInputStream(zipEntry);
                        out = new FileOutputStream(f);
                        {
                            int c;
                            byte[] by = new byte[1024];
                            while ((c = in.read(by)) != -1) {
                                out.write(by, 0, c);
                            }
                            out.flush();
                        }
                    }
                }catch(IOException ex){
                    ex.printStackTrace();
                    throw new IOException("解压失败：" + ex.toString());
                }finally {
                    if (in!=null){
                        try { in.close(); } catch (IOException e) {}
                    }
                    if (out!=null){
                        try { out.close(); } catch (IOException e) {}
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new IOException("解压失败：" + e.toString());
        } finally {
            if (zipFile!=null){
                try { zipFile.close(); } catch (IOException e) {}
            }
        }
    }

    /**
     * Builds outputDirectory + separator + name and compares canonical paths, so ".." parts and
     * links are resolved first. With base "/data/out", the name "../x" resolves to "/data/x" and
     * is rejected. The prefix ends in a separator so that "/data/outside" does not pass as a child
     * of "/data/out", and the equality test still accepts the base directory itself.
     */
    private static File resolveEntryFile(String outputDirectory, String name) throws IOException {
        String basePath = new File(outputDirectory + File.separator).getCanonicalPath();
        File target = new File(outputDirectory + File.separator + name);
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target directory: " + name);
        }
        return target;
    }
}
