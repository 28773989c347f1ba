-- Configuration (jobs 28-32): dynamic tab types, placeholders and data types, and a sample tab of
-- the FINANCIAL package served by the 009_impl general-information default, with its fields.
INSERT INTO dyna_tab_type (tab_type) VALUES ('Data Retrieve');
INSERT INTO dyna_tab_type (tab_type) VALUES ('Data Submit');
INSERT INTO dyna_tab_type (tab_type) VALUES ('Static');
INSERT INTO dyna_tab_placeholder (placeholder_id, tab_placeholder_name, description) VALUES (700, 'Application Tab', 'A main tab of the agent desktop');
INSERT INTO dyna_tab_placeholder (placeholder_id, tab_placeholder_name, description) VALUES (701, 'Caller Details Tab', 'A tab beside the caller details');
INSERT INTO dyna_data_type (data_type) VALUES ('String');
INSERT INTO dyna_data_type (data_type) VALUES ('Number');
INSERT INTO dyna_data_type (data_type) VALUES ('Date');
INSERT INTO pakg_func_impl_master (impl_master_id, base_class, sub_tab_name, tab_name, package_id) VALUES (700, 'com.privevel.iagent.gui.general.abstrct.IGIData', 'Customer_Info', 'Customer_Info', 2);
INSERT INTO pakg_func_impl_details (impl_detail_id, impl_class, method_name, impl_master_id) VALUES (700, 'com.privevel.iagent.impl.DefaultGIDataImpl', 'getGIData', 700);
INSERT INTO display_name (id, name, package_name) VALUES (700, 'Customer Name', 'FINANCIAL');
INSERT INTO display_name (id, name, package_name) VALUES (701, 'Segment', 'FINANCIAL');
INSERT INTO packg_func_field_details (field_id, field_name, priority0, priority1, display_name_id, impl_detail_id) VALUES (700, 'var1', 'true', 'true', 700, 700);
INSERT INTO packg_func_field_details (field_id, field_name, priority0, priority1, display_name_id, impl_detail_id) VALUES (701, 'var2', 'false', 'true', 701, 700);
