/*
 * Maps one row of dyna_tab_query: a generated id, a query string of up to 500 characters, and two
 * required links. One goes to a DynamicTabDetails row through tab_id, the other to a
 * DynamicTpDbDetails row through db_name, which holds that entity's name key. Because of the
 * SAVE_UPDATE cascade, saving or updating a query also saves or updates both linked objects.
 */
package com.privevel.iagent.common.db.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "dyna_tab_query")
public class DynamicTabQuery {

	private int queryId;
	private String query;
	private DynamicTabDetails dynamicTabDetails;
	private DynamicTpDbDetails dynamicTpDbDetails;

	public DynamicTabQuery() {

	}

	/**
	 * Leaves dynamicTpDbDetails null; since db_name is not nullable, setDynamicTpDbDetails must be
	 * called before the entity is saved.
	 */
	public DynamicTabQuery(int queryId, DynamicTabDetails dynamicTabDetails, String query) {
		super();
		this.queryId = queryId;
		this.dynamicTabDetails = dynamicTabDetails;
		this.query = query;
	}

	@Id
	@Column(name = "query_id", unique = true, nullable = false)
	@GeneratedValue(generator = "sagIdGenerator")
	@GenericGenerator(name = "sagIdGenerator", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
	public int getQueryId() {
		return queryId;
	}

	public void setQueryId(int queryId) {
		this.queryId = queryId;
	}

	@Column(name = "query", nullable = false, length = 500)
	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	@ManyToOne
	@JoinColumn(name = "tab_id", nullable = false)
	@Cascade({ org.hibernate.annotations.CascadeType.SAVE_UPDATE })
	public DynamicTabDetails getDynamicTabDetails() {
		return dynamicTabDetails;
	}

	public void setDynamicTabDetails(DynamicTabDetails dynamicTabDetails) {
		this.dynamicTabDetails = dynamicTabDetails;
	}

	/**
	 * The join column is named db_name because DynamicTpDbDetails uses its dbName string as its
	 * primary key.
	 */
	@ManyToOne
	@JoinColumn(name = "db_name", nullable = false)
	@Cascade({ org.hibernate.annotations.CascadeType.SAVE_UPDATE })
	public DynamicTpDbDetails getDynamicTpDbDetails() {
		return dynamicTpDbDetails;
	}

	public void setDynamicTpDbDetails(DynamicTpDbDetails dynamicTpDbDetails) {
		this.dynamicTpDbDetails = dynamicTpDbDetails;
	}

}
