/*
 * Stores the modality list from a server response and reads it back sorted by its ordering field,
 * or by id.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.ModalitiesResponse;
import com.elrirel.model.tables.Modality;
import com.elrirel.model.tables.ModalityDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ModalitiesDAO {

	private final ModalityDao dao;

	{
		dao = ElriRelApplication.getDaoSession().getModalityDao();
	}

	public void clearModalities() {
		dao.deleteAll();
	}

	public int getCount() {
		return (int) dao.count();
	}

	public void addToDatabase(ModalitiesResponse response) {
		final List<ModalitiesResponse.Modality> modalities = response.getModalities();
		List<Modality> list = new ArrayList<>();
		// A null modality list inserts nothing; rows missing from the response are kept, so a full
		// replacement needs clearModalities first.
		if (modalities != null) {
			for (final ModalitiesResponse.Modality modality : modalities) {
				// The response's integer active flag becomes a boolean: any non-zero value counts
				// as active.
				final Modality fromResponse = new Modality(modality.getId(), modality.getName(),
						modality.getDescription(),
						modality.getImage(),
						modality.getOrdering(), modality.getActive() != 0);
				list.add(fromResponse);
			}
		}
		dao.insertOrReplaceInTx(list);
	}

	public List<Modality> getList() {
		final QueryBuilder<Modality> queryBuilder = dao.queryBuilder();
		queryBuilder.orderAsc(ModalityDao.Properties.Ordering);
		return queryBuilder.list();
	}

	public Modality getModalityById(long modality) {
		return dao.load(modality);
	}
}
