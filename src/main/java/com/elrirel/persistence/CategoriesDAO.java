/*
 * Stores mix categories for a given BPM and links their mixes to them through MixesDAO.
 * addToDatabase writes categories, mixes and mix-to-BPM-category links inside one transaction, and
 * getCategoryList reads back the categories that have at least one link for a BPM.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.CategoriesResponse;
import com.elrirel.model.response.Mix;
import com.elrirel.model.tables.Category;
import com.elrirel.model.tables.CategoryDao;
import com.elrirel.model.tables.MixesCategory;
import com.elrirel.model.tables.MixesCategoryDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CategoriesDAO {

    private final CategoryDao dao = ElriRelApplication.getDaoSession().getCategoryDao();

    public int getCount(){
        return (int) this.dao.count();
    }

    public List<Category> getCategoryList(String bpm){
        QueryBuilder<Category> queryBuilder = dao.queryBuilder();
        // The join matches MixesCategory.CategoryId to the Category key and filters the links by
        // bpm; distinct keeps one Category even when many mixes link to it.
        queryBuilder.join(MixesCategory.class, MixesCategoryDao.Properties.CategoryId)
            .where(MixesCategoryDao.Properties.Bpm.eq(bpm));
        queryBuilder.distinct();
        return queryBuilder.list();
    }

    public void addToDatabase(final CategoriesResponse categories, final String bpm) {

		final List<com.elrirel.model.response.Category> cats = categories.getCategories();
	    dao.getSession().runInTx(() -> {

            for (com.elrirel.model.response.Category category : cats) {
                dao.insertOrReplace(new Category(category.getId(), category.getName()));
            }

            // mixOrder runs across all categories and is not reset per category: two mixes in the
            // first category get 0 and 1, and three in the next get 2, 3 and 4.
            int mixOrder = 0;
            for (com.elrirel.model.response.Category category : categories.getCategories()) {
                int categoryId = (int) category.getId();
                ElriRelDB.mix().addToDatabase(category.getMixes());

                for (Mix mix : category.getMixes()) {
                    ElriRelDB.mix().setMixBPM(mix.getId(), bpm);
                    ElriRelDB.mix().setMixBPMCategory(mix.getId(), bpm, categoryId, mixOrder);
                    mixOrder++;
                }
            }
        });
    }
}
