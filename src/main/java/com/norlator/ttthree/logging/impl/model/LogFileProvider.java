package com.norlator.ttthree.logging.impl.model;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

/**
 * LogFileProvider caches and provides random access files for read access
 * to log files.
 */
public class LogFileProvider  {

    private HashMap<String, RandomAccessFile> randomAccessFiles = new HashMap<String, RandomAccessFile>();
    
    public LogFileProvider() {
        super();
    }
    
    /**
     * @return a random access file for read access to the given log file.
     */
    public RandomAccessFile getFile(String logFile) throws FileNotFoundException {
        // The map is also the lock, so lookup and insert happen as one step and two callers never
        // open the same path twice.
        synchronized (randomAccessFiles) {
            RandomAccessFile randomAccessFile = randomAccessFiles.get(logFile);
            
            if (randomAccessFile == null) {
                try {
                    // Only successfully opened files are cached; a missing path leaves the map
                    // unchanged.
                    randomAccessFile = new RandomAccessFile(logFile, "r");
                    randomAccessFiles.put(logFile, randomAccessFile);
                }
                catch (FileNotFoundException e) {
                    throw e;
                }
            }
            return randomAccessFile;
        }
    }
    
    /**
     * Closes all previously opened files.
     */
    protected void closeFiles() {
        synchronized (randomAccessFiles) {
            for (RandomAccessFile r : randomAccessFiles.values()) {
                try {
                    r.close();
                } catch (IOException e) {
                    // continue
                }
            }
            // Clearing after closing means a later getFile for the same path opens a fresh file
            // instead of returning a closed one.
            randomAccessFiles.clear();
        }
    }
    
    /**
     * @return collection of opened files
     */
    public Collection<RandomAccessFile> getFiles() {
        // A snapshot taken under the map's lock, so getFile or closeFiles elsewhere cannot break
        // an iteration of it.
        synchronized (randomAccessFiles) {
            return Collections.unmodifiableCollection(new ArrayList<RandomAccessFile>(randomAccessFiles.values()));
        }
    }
}
