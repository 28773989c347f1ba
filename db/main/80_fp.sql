-- FP (financial package) rows: tabs, sub-tabs and their functions, back-office e-mail groups, e-mails,
-- subjects and dynamic forms, loan types, general info links, mail settings and the FP tab/implementation
-- rows that pick the 009_impl defaults. Ids 800-899.

-- Main tabs, sub-tabs and their functions
INSERT INTO fp_main_tab_details (tab_name, display_name, indx, status) VALUES
 ('Personal_Banking', 'Personal Banking', 1, 'enable'),
 ('Credit_Cards', 'Credit Cards', 2, 'enable'),
 ('Debit_Cards', 'Debit Cards', 3, 'enable'),
 ('Loan_Accounts', 'Loan Accounts', 4, 'enable');
INSERT INTO fp_sub_tab_details (sub_tab_name, display_name, indx, status, tab_name) VALUES
 ('Account_Summary', 'Account Summary', 1, 'enable', 'Personal_Banking'),
 ('Transactions', 'Transactions', 2, 'enable', 'Personal_Banking'),
 ('Fund_Transfer', 'Fund Transfer', 3, 'enable', 'Personal_Banking'),
 ('Bills', 'Bills', 4, 'enable', 'Personal_Banking'),
 ('Cheque_Book', 'Cheque Book', 5, 'enable', 'Personal_Banking'),
 ('Statement', 'Statement', 6, 'enable', 'Personal_Banking'),
 ('Credit_Card_Summary', 'Credit Card Summary', 1, 'enable', 'Credit_Cards'),
 ('Credit_Card_Payments', 'Payments', 2, 'enable', 'Credit_Cards'),
 ('Debit_Card_Summary', 'Debit Card Summary', 1, 'enable', 'Debit_Cards'),
 ('Debit_Card_Transaction', 'Transactions', 2, 'enable', 'Debit_Cards'),
 ('Loan_Summary', 'Loan Summary', 1, 'enable', 'Loan_Accounts'),
 ('Calculate_EMI', 'EMI Simulator', 2, 'enable', 'Loan_Accounts');
INSERT INTO fp_sub_tab_function (id, function_name, status, sub_tab_name) VALUES
 (801, 'Fund_Transfer', 'enable', 'Fund_Transfer'),
 (802, 'Request_Cheque_Book', 'enable', 'Cheque_Book'),
 (803, 'Deliver_Statement', 'enable', 'Statement'),
 (804, 'Pay_Bills', 'enable', 'Bills'),
 (805, 'Credit_Card_Block', 'enable', 'Credit_Card_Summary'),
 (806, 'Credit_Card_Activation', 'enable', 'Credit_Card_Summary'),
 (807, 'Debit_Card_Block', 'enable', 'Debit_Card_Summary'),
 (808, 'Debit_Card_Unblock', 'disable', 'Debit_Card_Summary'),
 (809, 'New_Loan', 'enable', 'Loan_Summary');

-- Back office: e-mail groups, their e-mails, subjects and a subject's dynamic form
INSERT INTO fp_email_group (group_id, group_name) VALUES (801, 'Cards Back Office'), (802, 'Accounts Back Office');
INSERT INTO fp_email (id, email_id, group_id) VALUES
 (801, 'cards1@bank.example', 801), (802, 'cards2@bank.example', 801), (803, 'accounts@bank.example', 802);
INSERT INTO fp_subject_email (subject_id, group_id, subject, swf_url) VALUES
 (801, 801, 'Card replacement', NULL),
 (802, 802, 'Address change', 'IVR'),
 (803, 802, 'Statement request', 'forms/statement.swf');
INSERT INTO fp_dynamic_form (id, subject_id) VALUES (801, 801);
INSERT INTO fp_dynamic_form_relation (pid, fieldId, field_name, dyn_form_id) VALUES
 (801, 'cardNo', 'Card number', 801), (802, 'reason', 'Reason', 801);

-- Loan types and their simulators
INSERT INTO fp_loan_type (id, implementedClass, loan_type) VALUES
 (801, 'com.privevel.iagent.impl.DefaultHomeLoanSimulator', 'Home Loan'),
 (802, 'com.privevel.iagent.impl.DefaultCarLoanSimulator', 'Car Loan'),
 (803, 'com.privevel.iagent.impl.DefaultPersonalLoanSimulator', 'Personal Loan');

-- General information links
INSERT INTO general_info_link (id, name, url) VALUES
 (801, 'Exchange rates', 'http://localhost/rates'), (802, 'Branches', 'http://localhost/branches');

-- Mail: the SMTP server on localhost (MailSender reads these keys once, at its first use)
INSERT INTO config_property (property_name, property_value) VALUES
 ('smtp_host_name', 'localhost'), ('smtp_port', '25'), ('smtp_auth_user', 'iagent@localhost'),
 ('smtp_auth_pswd', 'iagent'), ('email_auth_required', 'false'), ('email_starttls_enable', 'false'),
 ('email_send_debug', 'false'), ('fax_server', 'fax.localhost'),
 ('email_subject', 'iAgent back office'), ('email_message', 'Please find the details attached.');

-- FP tab/implementation rows: FP call details and product summary defaults of 009_impl
INSERT INTO pakg_func_impl_master (impl_master_id, base_class, sub_tab_name, tab_name, package_id) VALUES
 (801, 'com.privevel.iagent.fp.IFPCallDetails', 'FP_Call_Details', 'FP_Call_Details', 2),
 (802, 'com.privevel.iagent.fp.ICustomerProduct', 'Product_Summary', 'Product_Summary', 2);
INSERT INTO pakg_func_impl_details (impl_detail_id, impl_class, method_name, impl_master_id) VALUES
 (801, 'com.privevel.iagent.impl.DefaultFPCallDetailsImpl', NULL, 801),
 (802, 'com.privevel.iagent.impl.DefaultCustomerProductImpl', NULL, 802);
-- The call details of the FP calls (job 4's row), only when no earlier seed file gave it
INSERT INTO pakg_func_impl_master (impl_master_id, base_class, sub_tab_name, tab_name, package_id)
 SELECT 803, 'com.privevel.iagent.gui.general.abstrct.ICallDetails', 'Call_Details', 'Call_Details', NULL
 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM pakg_func_impl_master WHERE tab_name = 'Call_Details');
INSERT INTO pakg_func_impl_details (impl_detail_id, impl_class, method_name, impl_master_id)
 SELECT 803, 'com.privevel.iagent.impl.DefaultCallDetailsImpl', NULL, 803
 FROM DUAL WHERE EXISTS (SELECT 1 FROM pakg_func_impl_master WHERE impl_master_id = 803);
