/*
 * ViewModel that exposes the categories DAO to screens. Reads pass straight through to
 * DocumentDao, while save, update and delete are queued on a single background thread. Callers
 * observe the LiveData reads. The plain reads, searchCategoriesImg, searchCategoriesAlready and
 * clearTable all run on whichever thread calls them.
 */
package com.allaria.womenfashion.dress.editor.persistance;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DocumentViewModel extends AndroidViewModel {

    private DocumentDao dao;
    private ExecutorService executorService;

    public DocumentViewModel(Application application)
    {
        super(application);

        dao =
                DocumentDatabase.getInstance(application)
                        .documentDao();

        // With one thread, queued writes run one at a time in the order submitted, so a save
        // followed by an update is applied in that order.
        executorService =
                Executors.newSingleThreadExecutor();
    }

    public LiveData<List<categories>> getAllCategories(){
        return dao.findAllCategories();
    }

    public List<categories> getAllCategoriesNonLive(){
        return dao.findAllCategoriesNonLive();
    }

    public LiveData<List<categories>> getAllSelectedCategoriesLive(int sid){
        return dao.getAllSelectedCategoriesLive(sid);
    }

    public List<categories> getAllSelectedCategoriesNonLive(int sid){
        return dao.getAllSelectedCategoriesNonLive(sid);
    }

    public LiveData<List<categories>> getAllCategoriesAcs(){
        return dao.findAllCategoriesacs();
    }

    public LiveData<List<categories>> getAllCategoriesDesc(){
        return dao.findAllCategoriesdesc();
    }

    public LiveData<List<categories>> getAllCategoriesFav(){
        return dao.findAllCategoriesFav();
    }

    public LiveData<List<categories>> getAllCategoriesTrash(){
        return dao.findAllCategoriesTrash();
    }

    /**
     * text reaches the LIKE query unchanged, so callers add any % wildcards themselves.
     */
    public LiveData<List<categories>> searchCategories(String text){
        return dao.searchCategories(text);
    }

    public categories searchCategoriesImg(int text)
    {
        return dao.searchCategoriesImg(text);
    }

    public categories searchCategoriesAlready(int bid, int fav){
        return dao.searchCategoriesAlready(bid, fav);
    }

    /**
     * Returns before the row is written; observe a LiveData query to see the result.
     */
    public void saveCategories(categories document){
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                dao.save(document);
            }
        });
    }

    public void updateCategories(categories document){
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                dao.update(document);
            }
        });
    }

    public void deleteCategories(categories document)
    {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                dao.delete(document);
            }
        });
    }

    /**
     * Unlike the writes above, this delete is not queued on the executor and runs on the calling
     * thread.
     */
    public void clearTable()
    {
        dao.clearTable();
    }
}
