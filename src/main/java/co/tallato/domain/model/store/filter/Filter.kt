package co.tallato.domain.model.store.filter

/**
 * Body of the product search that FiltersRepository sends; no caller builds one yet.
 */
class Filter
